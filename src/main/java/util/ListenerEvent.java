package util;

/** An event delivered to each listener of a listener set. */
public interface ListenerEvent {
    void invoke(Object listener);
}
