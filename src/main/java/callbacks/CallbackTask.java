package callbacks;

/** A task run when a request finishes. */
public interface CallbackTask extends Runnable {
}
