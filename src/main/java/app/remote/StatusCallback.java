package app.remote;

/** Receives the status code and message of a server call. */
public interface StatusCallback {
    void onResult(int code, String msg);
}
