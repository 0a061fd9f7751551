package media;

/** Lifecycle of a media operation (recording, playback, pick): completed or cancelled. */
public interface MediaListener {
    default void onComplete() {
    }

    default void onCancel() {
    }
}
