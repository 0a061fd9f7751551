package events;

/** Delivers renderer events to a listener on the handler's thread. */
public class EventDispatcher {
    public Object handler;
    public Object listener;

    public EventDispatcher(Object handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
