package app.event;

/** Creates an object (menu item, handler, ...) for the given context. */
public interface Callback2 {
    Object create(Object context);
}
