package account;

/** Receives the result of an account request (status code and message). */
public interface AccountCallback {
    void onResult(int code, String msg);
}
