/*
 * Waits for a future's result, riding out thread interrupts, then hands the result to the
 * callback's success method or the failure to its failure method. If the future is not done yet,
 * run blocks until it is.
 */
package app.futures;

import androidx.camera.core.impl.l0_2;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Listener run when a future completes: passes its result or failure on to the callback. */
public class FutureCallbackRunner implements Runnable {
    private final int kind;
    private final Future<?> future;
    private final l0_2 callback;

    public FutureCallbackRunner(int kind, Future<?> future, l0_2 callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = getUninterruptibly();
        } catch (ExecutionException e) {
            // The ExecutionException is unwrapped so the callback sees the task's own exception
            // when there is one.
            callback.onFailure(e.getCause() != null ? e.getCause() : e);
            return;
        } catch (RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }

    private Object getUninterruptibly() throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // The interrupt is remembered and get is retried; finally restores the flag so
                    // callers still see it.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }
}
