package tasks;

import android.app.Activity;

/**
 * Task run on the app event bus for a screen. Kind 16 (server ID joined, start right away) fetches
 * the server's app config for the ID screen (DispatchListener.onConfig: register without a phone or
 * open the login screen); other kinds close the screen.
 */
public class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (kind == 16) {
            com.chat.base.common.AppEventBus.listener(new app.callback2.DispatchListener(activity, 16));
            return;
        }
        activity.finish();
    }
}
