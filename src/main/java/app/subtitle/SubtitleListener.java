package app.subtitle;

/** Told when subtitle output ends. */
public interface SubtitleListener {
    default void onEnd() {}
}
