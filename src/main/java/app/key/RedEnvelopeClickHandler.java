package app.key;

/** Told the outcome of a red-envelope click (whether it may go on). */
public interface RedEnvelopeClickHandler {
    default void onResult(boolean success) {}
}
