package router;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/** Routes named UI actions (e.g. "show_language_view") to the module that registered them. */
public final class ActionRouter {
    public static final ActionRouter INSTANCE = new ActionRouter();
    private final Map<String, Consumer<Object>> routes = new ConcurrentHashMap<>();

    private ActionRouter() {
    }

    public void register(String name, Consumer<Object> action) {
        routes.put(name, action);
    }

    /** Runs the action registered under name with the given context; false if none. */
    public boolean dispatch(Object context, String name) {
        Consumer<Object> action = routes.get(name);
        if (action == null) return false;
        action.accept(context);
        return true;
    }
}
