package app.work;

/** Carries the callback holder a dispatched upload reports to. */
public class DispatchHolder {
    public Object callbackHolder;

    public DispatchHolder(Object callbackHolder) { this.callbackHolder = callbackHolder; }
}
