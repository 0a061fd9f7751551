package results;

/** Receives the value produced by an operation. */
public interface ResultListener {
    void onResult(Object value);

    default void onSuccess(Object value) {
    }
}
