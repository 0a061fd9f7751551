package eventhub;

import android.content.Context;
import android.content.SharedPreferences;

/** Global settings hub: stores the lock time and tells the requester when it is saved. */
public final class GlobalEventHub {
    public static final GlobalEventHub instance = new GlobalEventHub();

    /** Saves the lock-after minutes under key and runs the callback. */
    public void updateLockTime(String key, locktime.LockTimeCallback callback) {
        Context ctx = callback.activity.getApplicationContext();
        SharedPreferences sp = ctx.getSharedPreferences("wk_settings", Context.MODE_PRIVATE);
        sp.edit().putInt(key, callback.minutes).apply();
        callback.run();
    }

    public int getLockTime(Context context, String key) {
        return context.getSharedPreferences("wk_settings", Context.MODE_PRIVATE).getInt(key, 0);
    }
}
