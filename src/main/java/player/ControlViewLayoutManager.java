package player;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

/** Shows/hides the player controls and animates the overflow bar in and out. */
public class ControlViewLayoutManager {
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Hides the controls; posted after showTimeoutMs. */
    public Runnable hideAction;
    public long showTimeoutMs = 5000;

    public ControlViewLayoutManager() {
        overflowShowAnimator.setDuration(250);
        overflowHideAnimator.setDuration(250);
    }

    /** Restarts the auto-hide timer. */
    public void resetHideCallbacks() {
        if (hideAction == null) return;
        handler.removeCallbacks(hideAction);
        if (showTimeoutMs > 0) handler.postDelayed(hideAction, showTimeoutMs);
    }
}
