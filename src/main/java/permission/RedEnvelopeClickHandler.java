package permission;

/** Result of a permission request (e.g. the overlay permission): onResult when answered, onDenied when refused. */
public interface RedEnvelopeClickHandler {
    void onResult(boolean granted);

    default void onDenied() {}
}
