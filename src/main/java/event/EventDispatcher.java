package event;

/** App event bus: listeners registered by key get each posted value. */
public final class EventDispatcher extends bus.EventCenter {
    public static final EventDispatcher instance = new EventDispatcher();
}
