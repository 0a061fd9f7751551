package mediautil;

/** Receives the flags of all events raised for one player state change. */
public interface EventFlagsListener {
    void onEvents(Object eventTime, EventFlags eventFlags);
}
