package app.chat.ui2;

/** Receives the code and message of a finished request. */
public interface RequestResultListener {
    void onResult(int code, String msg);
}
