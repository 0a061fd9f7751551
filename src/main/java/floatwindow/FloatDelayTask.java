package floatwindow;

import android.app.Activity;

/** Delayed step after the page moved into the floating window: kind 0 closes the page's activity. */
public final class FloatDelayTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public FloatDelayTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && activity != null && !activity.isFinishing()) activity.finish();
    }
}
