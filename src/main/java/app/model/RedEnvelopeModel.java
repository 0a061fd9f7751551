package app.model;

import com.chat.base.base.WKBaseModel;
import com.lorvevan.wukongim.entity.WKChannel;

/** Requests of the red envelope screens; the send is model.RedEnvelopeModel's. */
public class RedEnvelopeModel extends WKBaseModel {
    public static final RedEnvelopeModel INSTANCE = new RedEnvelopeModel();

    /**
     * Sends an envelope of amount (cents) split into count parts to a channel, paid with the pay
     * password (SingleSendActivity's caller names that argument currentWalletId; PayConfirmCallback
     * hands it the password typed in the pay popup).
     */
    public void sendEnvelope(WKChannel channel, String type, long amount, int count, String greeting,
                             String password, Object listener) {
        model.RedEnvelopeModel.instance.sendRedEnvelope(channel, type, amount, count, greeting, password,
                (app.net.json.ResponseListener) listener);
    }
}
