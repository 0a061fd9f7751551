package app.cache;

/** A value that an {@link EntityProvider} hands out. */
public interface Entity {
}
