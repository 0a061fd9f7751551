package logging;

import android.util.Log;

/** Log helper. */
public final class Logger2 {
    private Logger2() {}

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
