package com.lorvevan.wukongim.entity;

/** A stored conversation: its channel, last message and unread count. */
public class WKConversationMsg {
    public String channelID;
    public byte channelType;
    public String lastClientMsgNO;
    public long lastMsgTimestamp;
    public int unreadCount;
    public long version;
}
