package events;

import app.dispatch2.DispatchHolder;
import java.util.ArrayList;

/** App-wide endpoint bus: endpoints registered by sid/category are invoked by key. */
public final class EventBus {
    /** The shared endpoint registry. */
    public static final DispatchHolder dispatchHolder = new DispatchHolder(0, false);
    public static final DispatchHolder INSTANCE = dispatchHolder;

    static {
        dispatchHolder.target = new java.util.concurrent.ConcurrentHashMap();
    }
    public static final EventBus instance = new EventBus();

    public void registerEndpoint(String sid, String category, int sort, endpoint.Callback2 callback) {
        dispatchHolder.registerEndpoint(sid, category, sort, callback);
    }

    public void registerEndpointDefault(String sid, endpoint.Callback2 callback) {
        dispatchHolder.registerEndpointDefault(sid, callback);
    }

    public void unregisterEndpoint(String sid) {
        dispatchHolder.unregisterEndpoint(sid);
    }

    /** Invokes the endpoint registered under sid key with value; null when none is registered. */
    public Object dispatch(Object value, String key) {
        return dispatchHolder.invokeEndpointBySid(value, key);
    }

    /** Same as dispatch, result ignored. */
    public void post(Object value, String key) {
        dispatch(value, key);
    }

    /** Invokes every endpoint of a category and returns their non-null results. */
    public ArrayList collect(Object value, String category) {
        return dispatchHolder.invokeEndpointsByCategory(value, category);
    }
}
