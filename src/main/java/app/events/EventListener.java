package app.events;

/** Marks an object that listens for app events. */
public interface EventListener {
}
