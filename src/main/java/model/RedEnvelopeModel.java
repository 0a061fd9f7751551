package model;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.lorvevan.wukongim.entity.WKChannel;

import app.net.json.ResponseListener;
import bill.BillResultCallback;

/** Model of red envelope and wallet bill requests. */
public class RedEnvelopeModel extends WKBaseModel {
    public static final RedEnvelopeModel instance = new RedEnvelopeModel();
    public static final int PAGE_SIZE = 20;

    /** Loads one page of bills of a type (0 all, 1 income, -1 expenditure); failures give (code, null). */
    public void requestBills(int type, int page, BillResultCallback callback) {
        request(createService(RedEnvelopeService.class).getBills(type, page, PAGE_SIZE), new chat.dispatch.CallbackDispatcher(callback, 0));
    }

    /** Sends a red envelope (amount in cents) to a channel, paid with the payment password. */
    public void sendRedEnvelope(WKChannel channel, String envelopeType, long amount, int count, String remark,
                                String password, ResponseListener listener) {
        JSONObject body = new JSONObject();
        body.put("channel_id", channel.channelID);
        body.put("channel_type", channel.channelType);
        body.put("type", envelopeType);
        body.put("amount", amount);
        body.put("count", count);
        body.put("remark", remark);
        body.put("password", password);
        request(createService(RedEnvelopeService.class).sendRedEnvelope(body), listener);
    }
}
