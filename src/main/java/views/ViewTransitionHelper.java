package views;

import android.animation.Animator;
import android.view.View;

/** State of a cross-fade between two items drawn on a target view. */
public class ViewTransitionHelper {
    public float progress;
    public Animator currentAnimator;
    public Object fromItem;
    public Object toItem;
    public View targetView;
    /** 0 = idle. */
    public int state;
    public boolean hideWhenIdle;
    /** Index of the item being shown; -1 when none. */
    public int activeIndex = -1;

    public ViewTransitionHelper(View targetView) {
        this.targetView = targetView;
    }
}
