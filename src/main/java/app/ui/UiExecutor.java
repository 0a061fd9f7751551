/*
 * Queues runnables on the main looper so they run later on the UI thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

/** Runs code on the main thread. */
public final class UiExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiExecutor() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
