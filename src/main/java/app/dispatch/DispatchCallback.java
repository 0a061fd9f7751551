package app.dispatch;

/** Menu presenter callback of a toolbar host (kind picks the host's behaviour). */
public class DispatchCallback {
    public final Object host;
    public final int kind;

    public DispatchCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
