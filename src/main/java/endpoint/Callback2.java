package endpoint;

/** Callback of a registered endpoint: takes the invoke argument and returns its result. */
public interface Callback2 {
    Object invoke(Object arg);
}
