package app.cache;

/** Creates a new, empty collection instance. */
public interface ListFactory {
    Object create();
}
