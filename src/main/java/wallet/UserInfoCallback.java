package wallet;

import com.chat.velmetix.model.UserInfo;

/**
 * Receives the wallet account info loaded before sending a red envelope. It is the wallet-info
 * reply (app.envelope.UserInfoCallback) that the request's Dispatcher hands on; a failure carries
 * an empty account, which the handler reads only on code 200.
 */
public interface UserInfoCallback extends app.envelope.UserInfoCallback {
    void onSendEnvelopeResult(int code, String msg, UserInfo info);

    @Override
    default void onResult(int code, String msg, UserInfo userInfo) {
        onSendEnvelopeResult(code, msg, userInfo != null ? userInfo : new UserInfo());
    }
}
