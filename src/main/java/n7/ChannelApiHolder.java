package n7;

import app.scanner.ScanModelHolder;
import endpoint.CommonResultListener;

/** Friend applications to a chat's user: the request goes through the scan model's addFriend. */
public final class ChannelApiHolder {
    public static final ChannelApiHolder INSTANCE = new ChannelApiHolder();

    private ChannelApiHolder() {}

    /** Applies to befriend toUid with the verification code and the remark; the result goes to listener. */
    public void sendMessage(String toUid, String vercode, String remark, CommonResultListener listener) {
        ScanModelHolder.model.addFriend(toUid, vercode, remark, listener::onResult);
    }
}
