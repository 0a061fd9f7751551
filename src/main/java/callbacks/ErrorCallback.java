package callbacks;

import android.util.Log;

/** Runs after a failed ID check (kind 23): records that the check failed. */
public final class ErrorCallback implements Runnable {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.w("IDSetting", "server id check failed (" + kind + ")");
    }
}
