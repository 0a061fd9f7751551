/*
 * Turns the ResponseListener reply of one channel info request into a ChannelInfoCallback call:
 * success gives code 200, an empty message and the result as ChannelInfoEntity, failure gives the
 * server's code and message.
 */
package com.chat.base.common;

import app.net.json.ResponseListener;
import com.chat.base.entity.ChannelInfoEntity;

/** Reply handler of one channel info request: hands the channel details (or the error) to the callback. */
public final class ClaimEntry implements ResponseListener {
    public final CommonModel model;
    public final String channelId;
    public final byte channelType;
    public final ChannelInfoCallback callback;

    public ClaimEntry(CommonModel model, String channelId, byte channelType, ChannelInfoCallback callback) {
        this.model = model;
        this.channelId = channelId;
        this.channelType = channelType;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // With a null callback the reply is dropped.
        if (callback != null) callback.onChannelInfo(200, "", (ChannelInfoEntity) o);
    }

    @Override
    public void onError2(int code, String msg) {
        // Info is null here, so the caching callback from ChannelInfoCallbacks, which needs code
        // 200 and non-null info, stores nothing.
        if (callback != null) callback.onChannelInfo(code, msg, null);
    }
}
