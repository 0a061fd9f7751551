package upload;

/** Result of a file upload. */
public interface UploadCallback {
    void onFailed(String message);

    default void onSuccess(String url) {
    }
}
