package contact;

/** Receives the result of a contact request. */
public interface ContactCallback {
    void onResult(int code, String msg);
}
