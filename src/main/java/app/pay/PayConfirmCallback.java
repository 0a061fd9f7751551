package app.pay;

import app.login.EventDispatcher;
import com.chat.velmetix.SingleSendActivity;

/** Sends a single red envelope of the given amount (cents) once the pay password is entered. */
public class PayConfirmCallback {
    private final EventDispatcher owner;
    public final int amount;

    public PayConfirmCallback(EventDispatcher owner, int amount) {
        this.owner = owner;
        this.amount = amount;
    }

    public void onConfirm(String password) {
        SingleSendActivity.sendSingleEnvelope((SingleSendActivity) owner.getTarget(), amount, password);
    }
}
