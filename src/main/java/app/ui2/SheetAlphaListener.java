/*
 * Copies each frame's animated value into the dialog's startAlpha, so the dialog always knows the
 * alpha reached so far.
 */
package app.ui2;

import android.animation.ValueAnimator;

/** Keeps a BottomSheetDialog's current alpha while its alpha animator runs. */
public final class SheetAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetDialog dialog;
    public final int kind;

    public SheetAlphaListener(BottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; any other value type makes this cast throw.
        dialog.startAlpha = (Float) animator.getAnimatedValue();
    }
}
