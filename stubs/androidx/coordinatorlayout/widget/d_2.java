// Stand-in for androidx.coordinatorlayout (not served here): CoordinatorLayout.LayoutParams with its behavior a.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Child layout params; a is the attached behavior (may be null). */
public class d_2 extends FrameLayout.LayoutParams {
    public Object a;

    public d_2(int width, int height) { super(width, height); }

    public d_2(Context c, AttributeSet attrs) { super(c, attrs); }
}
