package app.events;

/** App event center: listeners registered by key get each posted value on the main thread. */
public final class EventCenter extends bus.EventCenter {
    public static final EventCenter instance = new EventCenter();
}
