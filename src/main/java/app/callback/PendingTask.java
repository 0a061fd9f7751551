package app.callback;

/** Work that waits until it is marked ready; process() runs it then. */
public class PendingTask {
    public final Runnable work;
    public boolean ready;

    public PendingTask(Runnable work) {
        this.work = work;
    }

    /** Runs the work when the task is ready. */
    public void process() {
        if (ready) work.run();
    }
}
