package app.media;

/** Something that is loaded by a loader and reported back to a LoadEventListener. */
public interface LoadableHolder {
}
