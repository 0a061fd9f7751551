/*
 * Writes debug log lines; a null message is logged as the text "null".
 */
package util;

import android.util.Log;

/** Debug logging helper. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
