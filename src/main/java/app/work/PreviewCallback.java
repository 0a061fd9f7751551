package app.work;

/** Told about the media preview screen; callers only hand it through, so it has no required member. */
public interface PreviewCallback {
}
