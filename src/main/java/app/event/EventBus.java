package app.event;

import endpoint.Callback2;
import java.util.ArrayList;

/** Endpoint bus of the chat module: registers endpoints and invokes them by sid or category. */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    public static final EventBus dispatcher = INSTANCE;
    public static final EventBus endpointManager = INSTANCE;

    private EventBus() {}

    /** Invokes the endpoint registered under sid; null when none is registered. */
    public Object invoke(Object value, String sid) {
        return invokeEndpointBySid(value, sid);
    }

    public Object invokeEndpointBySid(Object value, String sid) {
        return events.EventBus.dispatchHolder.invokeEndpointBySid(value, sid);
    }

    /** Invokes every endpoint of a category and returns their non-null results. */
    public ArrayList invokeEndpointsByCategory(Object value, String category) {
        return events.EventBus.dispatchHolder.invokeEndpointsByCategory(value, category);
    }

    /** Same as invokeEndpointsByCategory, for callers that ignore the results. */
    public ArrayList invokeEndpoints(Object value, String category) {
        return invokeEndpointsByCategory(value, category);
    }

    public void registerEndpointDefault(String sid, Callback2 callback) {
        events.EventBus.dispatchHolder.registerEndpointDefault(sid, callback);
    }
}
