package chat;

/** Callback of the "forwarded" message bar; kind tells which screen forwarded. */
public final class ForwardTipCallback {
    public final int kind;

    public ForwardTipCallback(int kind) {
        this.kind = kind;
    }
}
