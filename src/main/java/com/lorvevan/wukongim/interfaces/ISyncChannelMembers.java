package com.lorvevan.wukongim.interfaces;

/** App hook asked to sync a channel's members from the server. */
public interface ISyncChannelMembers {
    void onSyncChannelMembers(String channelId, byte channelType);
}
