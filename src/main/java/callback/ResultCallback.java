package callback;

/** Receives a status code and message. */
public interface ResultCallback {
    void onResult(int code, String msg);
}
