package chat.dispatch;

/** Result of a request held in a CallbackHolder: status code and message. */
public interface RequestCallback {
    void onResult(int code, String msg);
}
