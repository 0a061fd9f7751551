/*
 * Forwards warnings and errors to the Android log under the caller's tag; error also logs the
 * throwable's stack trace.
 */
package util;

import android.util.Log;

/** Thin wrapper over android.util.Log. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
