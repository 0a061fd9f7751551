package confirm;

/** Receives the H5 confirm url, or the failure status and message. */
public interface ConfirmUrlCallback {
    void onResult(int code, String msg);

    void onResult(String url);
}
