/*
 * Adapts a network response listener to a channel message sync callback. A success payload is
 * turned into WKSyncChannelMsg and passed on, and an error passes null, so the caller gets one
 * callback either way.
 */
package handlers;

import app.net.json.ResponseListener;
import com.alibaba.fastjson.JSON;
import com.lorvevan.wukongim.entity.WKSyncChannelMsg;
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack;

/** Request listener of a channel message sync: hands the parsed result (or null on failure) to the sync callback. */
public final class ModelCallback implements ResponseListener {
    public final Object model;
    public final int kind;
    public final ISyncChannelMsgBack back;
    public final boolean flag;

    public ModelCallback(Object model, int kind, ISyncChannelMsgBack back, boolean flag) {
        this.model = model;
        this.kind = kind;
        this.back = back;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object o) {
        if (back == null) return;
        // A payload of the right type is used as is; any other payload is round-tripped through
        // JSON text into WKSyncChannelMsg, and null stays null.
        WKSyncChannelMsg msg = o instanceof WKSyncChannelMsg ? (WKSyncChannelMsg) o
                : o == null ? null : JSON.parseObject(JSON.toJSONString(o), WKSyncChannelMsg.class);
        back.onBack(msg);
    }

    @Override
    public void onError2(int code, String msg) {
        if (back != null) back.onBack(null);
    }
}
