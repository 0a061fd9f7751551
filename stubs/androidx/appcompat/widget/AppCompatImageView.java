// Stand-in for androidx.appcompat (not served here): ImageView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image view. */
public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context) { super(context); }

    public AppCompatImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
