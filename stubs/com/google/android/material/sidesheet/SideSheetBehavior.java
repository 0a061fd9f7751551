// Stand-in for Material Components (not served here): behavior of a sheet sliding in from the side.
package com.google.android.material.sidesheet;

import android.view.View;
import java.lang.ref.WeakReference;

/** Side sheet behavior: B references the sheet view, s is the state, u the settle helper; y(state) sets the state. */
public class SideSheetBehavior<V extends View> {
    public WeakReference<V> B;
    public int s = 5;
    public com.google.android.material.bottomsheet.BottomSheetBehavior.DragHelper u;

    /** Sets the state (3 expanded, 5 hidden) and shows or hides the sheet. */
    public void y(int newState) {
        s = newState;
        V v = B == null ? null : B.get();
        if (v != null) v.setVisibility(newState == 5 ? View.GONE : View.VISIBLE);
    }
}
