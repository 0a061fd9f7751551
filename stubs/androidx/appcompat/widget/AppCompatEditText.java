// Stand-in for androidx.appcompat (not served here): EditText.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Text input field. */
public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context) { super(context); }

    public AppCompatEditText(Context context, AttributeSet attrs) { super(context, attrs); }
}
