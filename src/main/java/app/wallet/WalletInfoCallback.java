package app.wallet;

import com.chat.velmetix.model.UserInfo;

import app.net.json.ResponseListener;

/** Request listener of the wallet-info call: hands the wallet account (code 200) or the error to a PayPasswordListener. */
public class WalletInfoCallback implements ResponseListener {
    public final PayPasswordListener listener;

    public WalletInfoCallback(PayPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        listener.onPasswordVerified(200, "", o instanceof UserInfo ? (UserInfo) o : new UserInfo());
    }

    @Override
    public void onError2(int code, String msg) {
        listener.onPasswordVerified(code, msg, new UserInfo());
    }
}
