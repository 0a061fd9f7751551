// Stand-in for Material Components (not served here): behavior that lets a view be swiped away.
package com.google.android.material.behavior;

import android.view.View;

/** Swipe-to-dismiss behavior: g is the allowed direction, d the dismiss listener. */
public class SwipeDismissBehavior<V extends View> {
    /** 0 start-to-end, 1 end-to-start, 2 any. */
    public int g = 2;
    public OnDismissListener d;

    /** Whether the view may be dismissed. */
    public boolean x(View view) { return true; }

    /** Called when a view is dismissed. */
    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
