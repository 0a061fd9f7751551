package app.user;

import com.chat.uikit.enity.UserInfo;

/** Receives a user's info, or the error code and message (info null). */
public interface UserInfoCallback {
    void onUserInfo(int code, String msg, UserInfo info);
}
