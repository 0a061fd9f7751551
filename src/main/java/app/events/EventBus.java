package app.events;

import android.os.Handler;
import android.os.Looper;
import app.event.Callback2;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keyed event bus: listeners registered under a key receive each value posted there, on the main thread. */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();

    private final Map<String, List<Callback2>> listeners = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Also an endpoint under key, so the endpoint bus's invokeEndpointBySid(value, key) reaches it too. */
    public void register(String key, Callback2 listener) {
        listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(listener);
        events.EventBus.dispatchHolder.registerEndpointDefault(key, listener::create);
    }

    public void unregister(String key, Callback2 listener) {
        List<Callback2> list = listeners.get(key);
        if (list != null && list.remove(listener) && list.isEmpty()) events.EventBus.dispatchHolder.unregisterEndpoint(key);
    }

    public void post(Object value, String key) {
        List<Callback2> list = listeners.get(key);
        if (list == null) return;
        for (Callback2 l : list) {
            if (Looper.myLooper() == Looper.getMainLooper()) l.create(value);
            else main.post(() -> l.create(value));
        }
    }
}
