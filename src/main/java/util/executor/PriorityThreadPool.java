/*
 * Thread pool whose submit wraps each task in a PriorityFutureTask, so that a priority work queue
 * can compare queued entries. This submit accepts only DownloadTask instances; any other Runnable
 * fails the cast with ClassCastException.
 */
package util.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.DownloadTask;

public final class PriorityThreadPool extends ThreadPoolExecutor {

    @Override
    public final Future submit(Runnable task) {
        PriorityFutureTask futureTask = new PriorityFutureTask((DownloadTask) task);
        // Calling execute rather than super.submit queues the comparable wrapper itself instead of
        // wrapping it again in a plain FutureTask.
        execute(futureTask);
        return futureTask;
    }

     public PriorityThreadPool(int corePoolSize,
                              int maximumPoolSize,
                              long keepAliveTime,
                              TimeUnit unit,
                              BlockingQueue workQueue, ThreadFactory threadFactory) {
         super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
     }
}
