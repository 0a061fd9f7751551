package app.envelope;

import com.chat.velmetix.model.UserInfo;

/** Receives wallet user info, null on failure. */
public interface UserInfoCallback {
    void onResult(int code, String msg, UserInfo userInfo);
}
