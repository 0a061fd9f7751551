package app.cache;

/** Loads the entries of a cache made by {@link CacheFactory}. */
public interface EntityLoader {
}
