package task;

/** Ends an unanswered call when the ring timeout passes. */
public class CallTimeoutTask implements Runnable {
    public final Runnable onTimeout;

    public CallTimeoutTask(Runnable onTimeout) {
        this.onTimeout = onTimeout;
    }

    @Override
    public void run() {
        if (onTimeout != null) onTimeout.run();
    }
}
