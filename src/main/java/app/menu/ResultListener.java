package app.menu;

/** Receives the outcome of an operation: a text result, or a status code with a message. */
public interface ResultListener {
    default void onResult(String result) {}

    default void onResult(int code, String msg) {}
}
