package app.logging;

import android.util.Log;

/** Writes debug log lines under a tag. */
public final class LogHelper {
    private LogHelper() {}

    public static void log(String tag, String msg) {
        Log.d(tag == null ? "LogHelper" : tag, String.valueOf(msg));
    }
}
