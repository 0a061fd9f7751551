package listener;

/** Error listener registered with the DNS cache; kind tells which component owns it. */
public final class ErrorCallback {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }
}
