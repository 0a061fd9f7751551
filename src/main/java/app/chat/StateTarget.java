package app.chat;

/** Something whose state can be set by number (0 = idle). */
public interface StateTarget {
    void updateState(int state);
}
