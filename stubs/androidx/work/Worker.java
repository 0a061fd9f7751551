// Stand-in for androidx.work library (not served here): Worker, a unit of synchronous background work.
package androidx.work;

/** Background work: g() does the work, and the result (or failure) is delivered to the future g. */
public abstract class Worker {
    /** Completion of this worker's run. */
    public final ResultFuture g = new ResultFuture();

    /** The application context and the parameters of a worker that WorkManager creates. */
    private android.content.Context applicationContext;
    public WorkerParameters params;

    public Worker() {}

    public Worker(android.content.Context context, WorkerParameters params) {
        this.applicationContext = context.getApplicationContext();
        this.params = params;
    }

    public android.content.Context getApplicationContext() { return applicationContext; }

    /** Does the work synchronously and returns its result. */
    public Object g() { return doWork(); }

    /** The work of a worker that WorkManager runs (on a background thread). */
    public Result doWork() { throw new UnsupportedOperationException(); }

    /** Outcome of a run. */
    public static class Result {
        public final boolean success;

        private Result(boolean success) { this.success = success; }

        public static Result success() { return new Result(true); }

        public static Result failure() { return new Result(false); }
    }

    /** A future set once with either a value (j) or a failure (k). */
    public static final class ResultFuture {
        private Object value;
        private Throwable failure;
        private boolean done;

        /** Sets the value; returns false if already completed. */
        public synchronized boolean j(Object value) {
            if (done) return false;
            this.value = value;
            done = true;
            notifyAll();
            return true;
        }

        /** Sets the failure; returns false if already completed. */
        public synchronized boolean k(Throwable failure) {
            if (done) return false;
            this.failure = failure;
            done = true;
            notifyAll();
            return true;
        }

        /** Waits for completion and returns the value, or throws the failure wrapped. */
        public synchronized Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
            while (!done) wait();
            if (failure != null) throw new java.util.concurrent.ExecutionException(failure);
            return value;
        }
    }
}
