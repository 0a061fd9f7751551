package app.callback;

/** Holds the network-side object an upload result is reported to. */
public class CallbackHolder {
    public Object netHolder;

    public CallbackHolder(Object netHolder) {
        this.netHolder = netHolder;
    }
}
