// Stand-in for androidx.viewpager (not served here): horizontal pager.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Pager container; populate() lays out the current page. */
public class ViewPager extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    private int scrollState;

    public ViewPager(Context context) { super(context); }

    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setScrollState(int state) { scrollState = state; }

    public int getScrollState() { return scrollState; }

    public void populate() { requestLayout(); }
}
