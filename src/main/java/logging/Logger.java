/*
 * Static wrappers that send a tag and message to the Android log at info, warning or error level.
 */
package logging;

import android.util.Log;

/** Log helper by level. */
public final class Logger {
    private Logger() {}

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
