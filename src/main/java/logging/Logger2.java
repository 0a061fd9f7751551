package logging;

import android.util.Log;

/** Log helper. */
public final class Logger2 {
    private Logger2() {}

    /** Logs a message under the app's HTTP tag. */
    public static void log(String msg) {
        Log.i("HttpLog", msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
