package chat.dispatch;

/** Result of a message request: status code and message. */
public interface MessageCallback {
    void onResult(int code, String msg);
}
