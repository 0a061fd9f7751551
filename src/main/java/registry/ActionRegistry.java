package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Named actions that modules register and others invoke by name. */
public final class ActionRegistry {
    public static final ActionRegistry instance = new ActionRegistry();
    private final Map<String, List<Function<Object, Object>>> actions = new HashMap<>();

    private ActionRegistry() {
    }

    public synchronized void register(String name, Function<Object, Object> action) {
        actions.computeIfAbsent(name, k -> new ArrayList<>()).add(action);
    }

    public synchronized void unregister(String name) {
        actions.remove(name);
    }

    /** Runs the first action registered under name; null if none. */
    public Object invoke(Object param, String name) {
        List<Function<Object, Object>> list;
        synchronized (this) {
            list = actions.get(name);
        }
        return list == null || list.isEmpty() ? null : list.get(0).apply(param);
    }
}
