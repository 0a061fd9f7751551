// Stand-in for CameraX (not served here): thread factory with a given priority.
package androidx.camera.core.impl.utils.executor;

import android.os.Process;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes numbered daemon threads at the given Android thread priority (kind 3: background). */
public class f_2 implements ThreadFactory {
    private final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public f_2(int kind) { this.kind = kind; }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(() -> { if (kind == 3) Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND); r.run(); }, "pool-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
