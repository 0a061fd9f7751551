package app.net.json;

/** Receives the result of a successful request. */
public interface RequestListener {
    void onSuccess(Object result);
}
