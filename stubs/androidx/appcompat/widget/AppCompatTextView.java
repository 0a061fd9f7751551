// Stand-in for androidx.appcompat (not served here): TextView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Text view. */
public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context) { super(context); }

    public AppCompatTextView(Context context, AttributeSet attrs) { super(context, attrs); }
}
