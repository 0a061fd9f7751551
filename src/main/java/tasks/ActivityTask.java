package tasks;

import android.app.Activity;
import android.content.Intent;

import com.chat.login.ui.WKLoginActivity;

/**
 * Task run on the app event bus for a screen. Kind 16 (server ID joined, start right away) opens
 * the login screen with the caller's "from" extra and joinAndStart set, then closes the screen.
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
            Intent intent = new Intent(activity, WKLoginActivity.class);
            intent.putExtra("from", activity.getIntent().getIntExtra("from", 0));
            intent.putExtra("joinAndStart", true);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
