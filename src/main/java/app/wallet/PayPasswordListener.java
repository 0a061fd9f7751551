package app.wallet;

import com.chat.velmetix.model.UserInfo;

/** Told the result of a pay password check: code 200 means verified. */
public interface PayPasswordListener {
    void onPasswordVerified(int code, String msg, UserInfo userInfo);
}
