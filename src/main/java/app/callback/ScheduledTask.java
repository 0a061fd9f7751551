package app.callback;

/** Work handed to a runnable of another kind; execute() runs it. */
public class ScheduledTask {
    public final Runnable work;

    public ScheduledTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
