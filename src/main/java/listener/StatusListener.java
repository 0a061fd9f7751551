package listener;

/** Progress/status notifications of a media job. */
public interface StatusListener {
    default void m(int status) {}

    default void o() {}

    default boolean next() {
        return false;
    }

    /** Start time of the current element; only valid after next() returned true. */
    long getStartTimeUs();

    /** End time of the current element; only valid after next() returned true. */
    long getEndTimeUs();
}
