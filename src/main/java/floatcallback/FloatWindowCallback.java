package floatcallback;

/** Callback of the global find window; kind 0 is the one every screen gets. */
public class FloatWindowCallback {
    public final int kind;

    public FloatWindowCallback(int kind) {
        this.kind = kind;
    }
}
