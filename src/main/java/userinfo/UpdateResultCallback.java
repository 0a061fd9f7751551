package userinfo;

/** Result (status code, message) of a user info update request. */
public interface UpdateResultCallback {
    void onResult(int code, String msg);
}
