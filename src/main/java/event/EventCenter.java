package event;

/** App event bus: listeners registered by key get each posted value. */
public final class EventCenter extends bus.EventCenter {
    public static final EventCenter instance = new EventCenter();

    /**
     * Senders that go through the endpoint registry by sid (the user-limit sync sends
     * update_user_point_count so) reach these listeners too: one endpoint a key posts here.
     */
    @Override
    public void addListener(String key, functions.Callback2 listener) {
        super.addListener(key, listener);
        events.EventBus.INSTANCE.registerEndpointDefault(key, value -> {
            post(value, key);
            return null;
        });
    }
}
