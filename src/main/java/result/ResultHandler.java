package result;

/** Receives the status code and message of a finished request. */
public interface ResultHandler {
    void onResult(int code, String msg);
}
