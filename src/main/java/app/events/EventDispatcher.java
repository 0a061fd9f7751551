package app.events;

/** Receives events (e.g. a newly built media format) and delivers them onward. */
public interface EventDispatcher {
    void dispatch(Object event);
}
