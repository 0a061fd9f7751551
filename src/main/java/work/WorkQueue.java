package work;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background queue with a fixed number of worker threads. */
public class WorkQueue {
    private final ExecutorService executor;

    public WorkQueue(int threads) {
        executor = Executors.newFixedThreadPool(Math.max(1, threads));
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    public void shutdown() {
        executor.shutdown();
    }
}
