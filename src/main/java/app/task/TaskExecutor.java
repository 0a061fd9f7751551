package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on a fixed pool of background threads. */
public class TaskExecutor implements Executor {
    private final ExecutorService pool;

    public TaskExecutor(int threads) { pool = Executors.newFixedThreadPool(Math.max(1, threads)); }

    @Override
    public void execute(Runnable task) { pool.execute(task); }
}
