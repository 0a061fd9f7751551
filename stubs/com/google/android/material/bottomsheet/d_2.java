// Stand-in for Material Components (not served here): runnable that keeps a bottom sheet settling.
package com.google.android.material.bottomsheet;

/** Settle runnable: e is the behavior, b the target state, c whether it is posted. */
public class d_2 implements Runnable {
    public final Object e;
    public int b;
    public boolean c;
    private final android.view.View view;

    public d_2(BottomSheetBehavior<?> behavior, android.view.View view, int targetState) {
        this.e = behavior;
        this.view = view;
        this.b = targetState;
    }

    /** Posts another settle step for the given state. */
    public void e(int targetState) {
        b = targetState;
        if (!c) {
            c = true;
            view.postOnAnimation(this);
        }
    }

    @Override public void run() {
        c = false;
        BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) e;
        if (behavior.Z != null && behavior.Z.continueSettling(true)) e(b);
        else if (behavior.Y == BottomSheetBehavior.STATE_SETTLING) behavior.M(b);
    }
}
