package callback;

/** A one-argument callback returning a result. */
public interface Callback2 {
    Object call(Object invocation);
}
