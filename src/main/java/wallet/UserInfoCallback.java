package wallet;

import com.chat.velmetix.model.UserInfo;

/** Receives the wallet account info loaded before sending a red envelope. */
public interface UserInfoCallback {
    void onSendEnvelopeResult(int code, String msg, UserInfo info);
}
