package event;

/** App event bus: listeners registered by key get each posted value. */
public final class EventHub extends bus.EventCenter {
    public static final EventHub instance = new EventHub();
}
