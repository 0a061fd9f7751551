package com.lorvevan.wukongim.interfaces;

/** Told when a channel's messages are cleared. */
public interface IClearMsgListener {
    void clear(String channelId, byte channelType, String fromUid);
}
