package com.lorvevan.wukongim.interfaces;

/** App hook asked to refresh a channel's cached avatar. */
public interface IRefreshChannelAvatar {
    void onRefreshChannelAvatar(String channelId, byte channelType);
}
