// Stand-in for androidx.coordinatorlayout (not served here): container that tracks window insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.core.view.r2_2;

/** Container keeping its last window insets (z) and whether they are non-empty (A). */
public class CoordinatorLayout extends FrameLayout {
    public r2_2 z;
    public boolean A;

    public CoordinatorLayout(Context context) { super(context); }

    public CoordinatorLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected LayoutParams generateDefaultLayoutParams() { return new d_2(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new d_2(getContext(), attrs); }
}
