package holder;

/** Holds a callback object for a request that reports later. */
public class CallbackHolder {
    public Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
