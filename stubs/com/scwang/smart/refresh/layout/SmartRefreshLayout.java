// Stand-in for SmartRefreshLayout (not served here): pull-to-refresh container holding its state in plain fields.
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** Refresh layout; fields mirror the library's (obfuscated) state. */
public class SmartRefreshLayout extends FrameLayout {
    /** Shared margin params for children without margins. */
    public static final ViewGroup.MarginLayoutParams X0 = new ViewGroup.MarginLayoutParams(-1, -1);

    /** Scrollable content. */
    public interface Content {
        void d(Object animator, int touchSlop, int spinner);
    }

    /** Current spinner offset. */
    public int d;
    public int p = 300, F, G, N0, O0, t0, v0, x0, y0;
    public float v, z0 = 2.5f, A0 = 2.5f, B0 = 1f, C0 = 1f;
    public boolean j0, k0, U, Q, R_2, S, T, O = true, P = true, P0;
    public Interpolator M = new DecelerateInterpolator();
    public Paint H0;
    public RefreshState K0 = RefreshState.None, L0 = RefreshState.None;
    public SimpleComponent E0, F0;
    public Content G0;
    public Object W0;
    /** Kernel: the layout itself. */
    public final SmartRefreshLayout J0 = this;
    /** Refresh and load-more listener (setOnRefreshLoadMoreListener): c loads the next page, l refreshes. */
    public kb.f_2 listener;
    /** No page follows the last one loaded (setNoMoreData): a pull up at the end loads nothing. */
    public boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the feature flag is on (and not in a two-level state). */
    public boolean m(boolean enable) {
        return enable;
    }

    /** Whether the component is drawn as-is. */
    public boolean n(boolean enable, SimpleComponent component) {
        return enable || component == null;
    }

    /** Moves to state. */
    public void p(RefreshState state) {
        L0 = K0 = state;
    }

    public void setViceState(RefreshState state) {
        L0 = state;
    }

    /** Enters the refreshing state; with notify the listener refreshes. */
    public void setStateRefreshing(boolean notify) {
        p(RefreshState.Refreshing);
        if (notify && listener != null) listener.l();
    }

    /** Enters the loading state; with notify the listener loads the next page. */
    public void setStateLoading(boolean notify) {
        p(RefreshState.Loading);
        if (notify && listener != null) listener.c();
    }

    public void setOnRefreshLoadMoreListener(kb.f_2 listener) {
        this.listener = listener;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** A drag of the content that ends pulled down at its top refreshes; one that ends pulled up at its end loads the next page. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        boolean handled = super.dispatchTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_UP && listener != null && K0 == RefreshState.None && getChildCount() > 0) {
            View content = getChildAt(0);
            if (e.getY() > downY && !content.canScrollVertically(-1)) setStateRefreshing(true);
            else if (e.getY() < downY && !noMoreData && !content.canScrollVertically(1)) setStateLoading(true);
        }
        return handled;
    }

    /** Finishes refreshing. */
    public void r(boolean success) {
        if (K0 == RefreshState.Refreshing) p(RefreshState.RefreshFinish);
        p(RefreshState.None);
    }

    /** Finishes loading more. */
    public void s(boolean success) {
        if (K0 == RefreshState.Loading) p(RefreshState.LoadFinish);
        p(RefreshState.None);
    }

    /** Animates the spinner to endSpinner. */
    public ValueAnimator g(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        ValueAnimator a = ValueAnimator.ofInt(d, endSpinner);
        a.setDuration(duration);
        a.setStartDelay(startDelay);
        if (interpolator != null) a.setInterpolator(interpolator);
        a.addUpdateListener(an -> { d = (Integer) an.getAnimatedValue(); invalidate(); });
        a.start();
        return a;
    }
}
