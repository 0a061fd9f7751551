/*
 * Forwards error messages with their throwable to Android's Log at error level.
 */
package floatwindow;

import android.util.Log;

/** Log helper. */
public final class Logger {
    private Logger() {}

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
