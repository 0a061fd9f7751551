// Stand-in for yanzhenjie SwipeRecyclerView (not served here): a scroll view that pins a sticky child.
package com.yanzhenjie.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** Scroll view that keeps a sticky child (S) drawn at the top, offset by T pixels. */
public class StickyNestedScrollView extends ScrollView {
    /** The currently stuck view, or null. */
    public View S;
    /** Vertical offset of the stuck view. */
    public int T;

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Left edge of view in this scroll view's content coordinates. */
    public int v(View view) {
        int left = view.getLeft();
        for (View p = view; p.getParent() instanceof View && p.getParent() != getChildAt(0); ) {
            p = (View) p.getParent();
            left += p.getLeft();
        }
        return left;
    }

    /** Right edge of view in this scroll view's content coordinates. */
    public int w(View view) {
        return v(view) + view.getWidth();
    }
}
