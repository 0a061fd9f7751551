// Stand-in for androidx.constraintlayout (not served here): layout container (children are stacked as in a FrameLayout here).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Layout container; constraints are not solved here, children are placed as in a FrameLayout. */
public class ConstraintLayout extends FrameLayout {
    /** The optimization level (standard: 257). */
    public int u = 257;

    public ConstraintLayout(Context context) { super(context); }

    public ConstraintLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
