/*
 * Runnable that makes one channel-info request. run creates the CommonApi service, requests the
 * channel by id and type, and passes the Observable to the model's request. A ClaimEntry built
 * from the same model, id, type and callback goes with it. CommonModel.getChannelInfo queues it on
 * its executor.
 */
package com.chat.base.common;

import com.chat.base.base.WKBaseModel;

public final class ChannelInfoLoader implements Runnable {
    public final CommonModel model;
    public final String channelId;
    public final byte channelType;
    public final ChannelInfoCallback callback;

    public ChannelInfoLoader(CommonModel model, String channelId, byte channelType,
                     ChannelInfoCallback callback) {
        this.model = model;
        this.channelId = channelId;
        this.channelType = channelType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CommonModel model = this.model;
        CommonApi api = WKBaseModel.createService(CommonApi.class);
        String channelId = this.channelId;
        byte channelType = this.channelType;
        model.request(api.getChannelInfo(channelId, channelType),
                new ClaimEntry(model, channelId, channelType, callback));
    }
}
