package app.download3;

/**
 * Listener for one upload; failure carries a numeric code and untyped payload.
 */
public interface UploadCallback {
    void onStart();

    void onFailure(int code, Object data);

    void onSuccess(Object result);

    /** A download's progress in percent, with its URL. */
    void onProgress(int progress, String url);

    /** A download failed. */
    void onFail();
}
