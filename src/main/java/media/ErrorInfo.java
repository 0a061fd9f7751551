package media;

/** A load error and how many times loading has failed in a row. */
public class ErrorInfo {
    public final Throwable exception;
    public final int errorCount;

    public ErrorInfo(Throwable exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
