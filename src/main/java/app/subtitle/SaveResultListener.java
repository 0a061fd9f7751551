package app.subtitle;

/** Told that an image was saved, with its path. */
public interface SaveResultListener {
    void onResult(String path);
}
