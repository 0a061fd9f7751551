package app.worker;

/** Result of a work item that asks to be retried later. */
public final class RetryResult {
    @Override public String toString() { return "Retry"; }
}
