package mediautil;

/** An event to deliver to one listener of a listener set. */
public interface ListenerEvent {
    void invoke(Object listener);
}
