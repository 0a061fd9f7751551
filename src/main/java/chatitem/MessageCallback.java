package chatitem;

/** Receives the result of a message request. */
public interface MessageCallback {
    void onResult(int code, String msg);
}
