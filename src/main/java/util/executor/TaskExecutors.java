/*
 * Creates three executors: a fixed-size pool that orders work through a PriorityBlockingQueue, a
 * single-thread executor, and a serial queue. POOL_SIZE is twice the processor count plus one, so
 * 4 processors give 9. Core and maximum sizes both use POOL_SIZE, since an unbounded queue never
 * makes a pool grow past its core threads.
 */
package util.executor;

import androidx.core.os.f_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final int POOL_SIZE;
    public final PriorityThreadPool priorityExecutor;
    public final ExecutorService singleExecutor;
    public final f_2 serialQueue;

    static {
        int pool = Runtime.getRuntime().availableProcessors();
        POOL_SIZE = (pool * 2) + 1;
    }

    public TaskExecutors() {
        androidx.camera.core.impl.utils.executor.f_2 threadFactory = new androidx.camera.core.impl.utils.executor.f_2(3);
        priorityExecutor = new PriorityThreadPool(POOL_SIZE, POOL_SIZE, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), threadFactory);
        singleExecutor = Executors.newSingleThreadExecutor();
        serialQueue = new f_2();
    }
}
