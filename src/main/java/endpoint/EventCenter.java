package endpoint;

/** App event bus: listeners registered by key get each posted value. */
public final class EventCenter extends bus.EventCenter {
    public static final EventCenter instance = new EventCenter();
}
