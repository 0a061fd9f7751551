// Stand-in for CameraX (not served here): a sequential executor.
package androidx.camera.core.impl.utils.executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs tasks one after another on a delegate executor. */
public class e implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public e(Executor delegate) { this.delegate = delegate; }

    @Override
    public synchronized void execute(Runnable r) {
        queue.add(r);
        if (!running) { running = true; delegate.execute(this::drain); }
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (this) { next = queue.poll(); if (next == null) { running = false; return; } }
            next.run();
        }
    }
}
