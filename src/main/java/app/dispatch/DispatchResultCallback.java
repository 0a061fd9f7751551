package app.dispatch;

/** Receives a server status code and message. */
public interface DispatchResultCallback {
    void onResult(int code, String msg);
}
