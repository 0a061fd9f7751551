package app.event;

/** App-wide keyed event hub: listeners added under a key get each posted value on the main thread. */
public final class GlobalEventHub extends bus.EventCenter {
    public static final GlobalEventHub instance = new GlobalEventHub();
}
