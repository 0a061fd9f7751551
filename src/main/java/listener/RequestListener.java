package listener;

/** Receives a request result or failure. */
public interface RequestListener {
    default void onSuccess(Object result) {}

    default void onError2(int code, String message) {}
}
