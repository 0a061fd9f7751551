package app.endpoint;

import java.util.ArrayList;

/** Invokes registered endpoints by category (e.g. "login_menus") and collects their results. */
public final class EndpointBus {
    public static final EndpointBus instance = new EndpointBus();

    private EndpointBus() {}

    public ArrayList invokeEndpointsByCategory(Object value, String category) {
        return events.EventBus.dispatchHolder.invokeEndpointsByCategory(value, category);
    }

    public Object invokeEndpointBySid(Object value, String sid) {
        return events.EventBus.dispatchHolder.invokeEndpointBySid(value, sid);
    }
}
