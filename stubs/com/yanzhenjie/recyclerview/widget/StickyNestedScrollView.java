// Stand-in for SwipeRecyclerView's StickyNestedScrollView (not served here): scroll view with a sticky header.
package com.yanzhenjie.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** Keeps the child tagged "sticky" pinned to the top; S is the pinned view, T its offset. */
public class StickyNestedScrollView extends ScrollView {
    public View S;
    public float T;

    public StickyNestedScrollView(Context context) { super(context); }

    public StickyNestedScrollView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Left of v in the coordinates of the first child. */
    public int v(View view) {
        int left = view.getLeft();
        for (View p = view; p.getParent() instanceof View && p.getParent() != getChildAt(0); ) {
            p = (View) p.getParent();
            left += p.getLeft();
        }
        return left;
    }

    /** Right of v in the coordinates of the first child. */
    public int w(View view) {
        return v(view) + view.getWidth();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    private void updateSticky() {
        View found = null;
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) getChildAt(0);
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if ("sticky".equals(c.getTag()) && c.getTop() <= getScrollY()) found = c;
            }
        }
        S = found;
        T = 0;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (S != null) {
            int save = canvas.save();
            canvas.translate(v(S), getScrollY() + T);
            S.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
