package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannel;

/** App hook that fetches channel info the SDK does not have; may answer at once or later through the listener. */
public interface IGetChannelInfo {
    WKChannel onGetChannelInfo(String channelId, byte channelType, IChannelInfoListener listener);
}
