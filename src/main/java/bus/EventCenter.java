/*
 * A single shared, string-keyed publish/subscribe hub. addListener appends to a per-key
 * CopyOnWriteArrayList made on first use, and removeListener drops one entry. post hands a value
 * to each listener registered under the key at that moment: at once when called on the main
 * thread, otherwise through the main Handler.
 */
package bus;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keyed event center: listeners added under a key are invoked on the main thread with each posted value. */
public class EventCenter {
    public static final EventCenter instance = new EventCenter();

    private final Map<String, List<functions.Callback2>> listeners = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void addListener(String key, functions.Callback2 listener) {
        // computeIfAbsent creates each key's list atomically; a listener added twice under one key
        // is called twice per post.
        listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void removeListener(String key, functions.Callback2 listener) {
        List<functions.Callback2> list = listeners.get(key);
        if (list != null) list.remove(listener);
    }

    public void post(Object value, String key) {
        List<functions.Callback2> list = listeners.get(key);
        if (list == null) return;
        // Loops over a copy, so adding or removing listeners during delivery does not change this
        // post.
        for (functions.Callback2 l : new ArrayList<>(list)) {
            if (Looper.myLooper() == Looper.getMainLooper()) l.invoke(value);
            else main.post(() -> l.invoke(value));
        }
    }
}
