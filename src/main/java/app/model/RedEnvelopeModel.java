package app.model;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.lorvevan.wukongim.entity.WKChannel;

/** Requests of the red envelope screens. */
public class RedEnvelopeModel extends WKBaseModel {
    public static final RedEnvelopeModel INSTANCE = new RedEnvelopeModel();

    /** Sends an envelope of amount (cents) split into count parts to a channel, paid from walletId. */
    public void sendEnvelope(WKChannel channel, String type, long amount, int count, String greeting,
                             String walletId, Object listener) {
        JSONObject body = new JSONObject();
        body.put("channel_id", channel.channelID);
        body.put("channel_type", channel.channelType);
        body.put("type", type);
        body.put("amount", amount);
        body.put("count", count);
        body.put("remark", greeting);
        body.put("wallet_id", walletId);
        request(createService(RedEnvelopeService.class).sendEnvelope(body), listener);
    }
}
