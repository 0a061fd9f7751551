package common;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/** A popup window that animates its content; windowAnimator is the running animation. */
public class AnimatedPopupWindow extends app.widget.BasePopupWindow {
    public android.animation.AnimatorSet windowAnimator;
    /** Whether showing plays the entry animation. */
    public boolean animationEnabled = true;

    public AnimatedPopupWindow(Context context) {
        super(context);
    }

    public AnimatedPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void dismiss() {
        if (windowAnimator != null) windowAnimator.cancel();
        windowAnimator = null;
        super.dismiss();
    }
}
