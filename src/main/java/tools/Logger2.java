package tools;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Posts small report/log tasks to the main thread; non-Runnable events are logged. */
public final class Logger2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Logger2() {
    }

    public static void post(Object event) {
        if (event instanceof Runnable) {
            MAIN.post((Runnable) event);
        } else {
            Log.d("Logger2", String.valueOf(event));
        }
    }
}
