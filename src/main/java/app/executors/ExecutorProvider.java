package app.executors;

import java.util.concurrent.Executor;

/** Shared executors for camera callbacks. */
public final class ExecutorProvider {
    private ExecutorProvider() {}

    /** Runs each task directly on the thread that delivers it. */
    public static Executor defaultExecutor() {
        return Runnable::run;
    }
}
