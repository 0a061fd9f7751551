package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannelMember;

/** App hook that fetches one member the SDK does not have. */
public interface IGetChannelMemberInfo {
    WKChannelMember onResult(String channelId, byte channelType, String uid, IChannelMemberInfoListener listener);
}
