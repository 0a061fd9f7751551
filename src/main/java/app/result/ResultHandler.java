package app.result;

/** Receives a result code and message. */
public interface ResultHandler {
    default void onResult(int code, String msg) {}
}
