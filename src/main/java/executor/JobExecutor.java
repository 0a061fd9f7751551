/*
 * Runs submitted load jobs on a fixed pool of worker threads. Call shutdown to stop the pool from
 * taking more jobs.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Fixed thread pool that runs load jobs. */
public class JobExecutor implements Executor {
    private final ExecutorService pool;

    public JobExecutor(int threads) {
        // A thread count of zero or below still gets one worker.
        pool = Executors.newFixedThreadPool(Math.max(1, threads));
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }

    public void shutdown() {
        pool.shutdown();
    }
}
