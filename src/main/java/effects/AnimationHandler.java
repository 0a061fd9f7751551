package effects;

import android.animation.Animator;

/** Told when an effect animation starts, ends or is cancelled. */
public interface AnimationHandler {
    void onStart(Animator animation);

    void onEnd();

    void onCancel();
}
