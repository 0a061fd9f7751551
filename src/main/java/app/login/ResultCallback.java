package app.login;

import com.chat.base.entity.UserInfoEntity;
import java.util.List;

/** Receives the results of login requests: the user, a list, or a status code with a token. */
public interface ResultCallback {
    void onUserResult(int statusCode, String message, UserInfoEntity user);

    void onListResult(List list, String message, int statusCode);

    void onCodeResult(int statusCode, int requestToken, String message);

    /** Delivers a user-info result. */
    default void onUserInfoResult(int statusCode, String message, UserInfoEntity user) {
        onUserResult(statusCode, message, user);
    }

    /** Delivers a status result with its request token. */
    default void onStatusResult(int statusCode, int requestToken, String message) {
        onCodeResult(statusCode, requestToken, message);
    }
}
