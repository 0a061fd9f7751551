package cache;

/** Creates a new pooled object. */
public interface ObjectFactory {
    Object create();
}
