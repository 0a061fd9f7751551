/*
 * Supplies one shared Executor that runs a task at once when called on the main thread and
 * otherwise posts it to the main looper.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Executor running tasks on the main thread. */
public final class MainExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor EXECUTOR = r -> {
        // On the main thread the task finishes before execute returns; from any other thread it
        // runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    };

    private MainExecutors() {}

    public static Executor mainThreadExecutor() {
        return EXECUTOR;
    }
}
