package chat.dispatch;

/** Result of an operation request: server status code and message. */
public interface OperationCallback {
    void onResult(int code, String msg);
}
