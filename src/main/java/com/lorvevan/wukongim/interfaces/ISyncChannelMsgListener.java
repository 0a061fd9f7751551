package com.lorvevan.wukongim.interfaces;

/** App hook that pulls a range of a channel's messages from the server. */
public interface ISyncChannelMsgListener {
    void syncChannelMsgs(String channelID, byte channelType, long startMessageSeq, long endMessageSeq, int limit, int pullMode, ISyncChannelMsgBack back);
}
