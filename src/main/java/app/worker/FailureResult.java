package app.worker;

/** Result of a work item that failed and must not be retried. */
public final class FailureResult {
    @Override public String toString() { return "Failure"; }
}
