/*
 * Provides an Executor that runs each task on the main thread, at once when already there and
 * otherwise posted to the main Looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Shared executors; DEFAULT runs tasks on the main thread. */
public final class Preconditions {
    public static final Executor DEFAULT = new Executor() {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            // A task posted from another thread runs later, after messages already queued on the
            // main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else main.post(r);
        }
    };

    private Preconditions() {}
}
