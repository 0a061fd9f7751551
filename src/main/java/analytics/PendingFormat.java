package analytics;

/** A selected track format waiting to be reported, with its selection reason and session. */
public class PendingFormat {
    public final Object format;
    public final int reason;
    public final String sessionId;
    public final int kind;

    public PendingFormat(Object format, int reason, String sessionId, int kind) {
        this.format = format;
        this.reason = reason;
        this.sessionId = sessionId;
        this.kind = kind;
    }
}
