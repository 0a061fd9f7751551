package app.media;

/** A source that hands out its values as a map. */
public interface BaseSource {
    Object getMap();
}
