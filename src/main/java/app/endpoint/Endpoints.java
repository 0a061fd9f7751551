package app.endpoint;

import app.event.EventBus;

/** Access point to the app's endpoint registry. */
public final class Endpoints {
    public static final EventBus registry = EventBus.INSTANCE;

    private Endpoints() {}
}
