package app.sync;

import com.chat.base.entity.UserLimitInfo;

/** Receives the current user's limits (code 200 with the data, else the error code and null). */
public interface UserLimitCallback {
    void onUserLimitResult(int code, UserLimitInfo data);
}
