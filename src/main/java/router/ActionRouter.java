package router;

/**
 * Routes named UI actions (e.g. "show_language_view", "chat_show_chat_view") to the module that
 * registered them: the app's one endpoint registry (events.EventBus), under the action's name.
 */
public final class ActionRouter {
    public static final ActionRouter INSTANCE = new ActionRouter();

    private ActionRouter() {
    }

    /** Runs the endpoint registered under name with the given context. */
    public void dispatch(Object context, String name) {
        events.EventBus.instance.dispatch(context, name);
    }
}
