package views;

import android.animation.Animator;
import android.content.Context;
import android.widget.PopupWindow;

/** Popup menu that animates out and is then dismissed without a second animation. */
public class PopupMenuWindow extends PopupWindow {
    public Animator animator;
    public boolean animating;
    public Runnable onDismissListener;

    public PopupMenuWindow(Context context) {
        super(context);
    }

    /** Dismisses without running the exit animation. */
    public static void dismissImmediately(PopupMenuWindow window) {
        if (window.animator != null) window.animator.cancel();
        window.animator = null;
        window.animating = false;
        if (window.isShowing()) window.dismiss();
    }

    public void onDismissed() {
        if (onDismissListener != null) onDismissListener.run();
    }
}
