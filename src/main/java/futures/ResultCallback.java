package futures;

/** Told when a future completes or fails. */
public interface ResultCallback {
    default void onSuccess(Object result) {}

    default void onSurfaceError(Throwable error) {}
}
