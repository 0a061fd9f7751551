package callbacks;

/** Told when a task completes or is cancelled. */
public interface TaskCallback {
    default void onComplete() {}

    default void onCancel() {}
}
