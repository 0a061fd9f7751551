package app.callback;

import java.util.concurrent.Future;

/** Runnable that acts on a captured target; kind 7 cancels the target future. */
public class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7 && target instanceof Future) {
            ((Future<?>) target).cancel(true);
        }
    }
}
