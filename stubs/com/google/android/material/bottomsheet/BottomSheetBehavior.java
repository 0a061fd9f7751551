// Stand-in for Material Components (not served here): behavior of a sheet sliding up from the bottom.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.widget.OverScroller;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** Bottom sheet behavior: Y is the state, h0 the sheet view, k0 the callbacks, Z the settle helper. */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public int Y = STATE_COLLAPSED;
    public WeakReference<V> h0;
    public final ArrayList<Object> k0 = new ArrayList<>();
    public DragHelper Z;

    /** Sets the state at once. */
    public void M(int state) {
        Y = state;
        V v = h0 == null ? null : h0.get();
        if (v != null) v.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
    }

    /** Requests a state; same as M here since no animation runs. */
    public void L(int state) { M(state); }

    /** Moves the sheet toward its target offset. */
    public static class DragHelper {
        private final OverScroller scroller;
        private final View view;

        public DragHelper(View view) { this.view = view; this.scroller = new OverScroller(view.getContext()); }

        /** Advances the settle animation; true while still moving. */
        public boolean continueSettling(boolean deferCallbacks) {
            if (!scroller.computeScrollOffset()) return false;
            view.offsetTopAndBottom(scroller.getCurrY() - view.getTop());
            return !scroller.isFinished();
        }
    }
}
