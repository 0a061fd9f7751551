package endpoint;

/** Receives a request's status code and message. */
public interface CommonResultListener {
    void onResult(int code, String msg);
}
