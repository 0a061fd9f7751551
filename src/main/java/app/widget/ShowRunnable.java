package app.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.ui2.BottomSheetDialog;
import app.ui2.DismissAnimatorListener;
import app.ui2.Interpolators;
import app.ui2.SheetProperties;

/**
 * Kind 7: the opening of a BottomSheetDialog, posted by show(): the sheet appears and slides up from
 * below while the dim fades in (the reverse of dismiss()); mode 0 of DismissAnimatorListener clears
 * the set when it ends.
 */
public final class ShowRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ShowRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        BottomSheetDialog dialog = (BottomSheetDialog) target;
        if (dialog.showRunnable != this || dialog.dismissed) return;
        dialog.showRunnable = null;
        dialog.containerView.setVisibility(View.VISIBLE);
        if (dialog.hardwareLayer) dialog.sheetLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(dialog.containerView, View.TRANSLATION_Y, 0f),
                ObjectAnimator.ofInt(dialog.sheetBackground, SheetProperties.ALPHA, 51));
        set.setDuration(400L);
        set.setInterpolator(Interpolators.DEFAULT);
        set.addListener(new DismissAnimatorListener(dialog, 0));
        dialog.animatorSet = set;
        set.start();
    }
}
