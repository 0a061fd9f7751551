package locktime;

import com.chat.uikit.setting.LockSettingActivity;

/** Finishes the lock setting screen once the chosen lock time is saved. */
public final class LockTimeCallback implements Runnable {
    public final LockSettingActivity activity;
    public final int minutes;

    public LockTimeCallback(LockSettingActivity activity, int minutes) {
        this.activity = activity;
        this.minutes = minutes;
    }

    @Override
    public void run() {
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }
}
