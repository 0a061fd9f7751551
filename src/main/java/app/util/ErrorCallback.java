package app.util;

/** Told whether a log upload was published. */
public interface ErrorCallback {
    void onPublishSuccess(String name);

    void onPublishFailed(String name);
}
