package com.lorvevan.wukongim.entity;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/** Server-side extra of a message: read counts, revoke flag and edits. */
public class WKMsgExtra {
    public String messageID;
    public String channelID;
    public byte channelType;
    public int readedCount;
    public int unreadCount;
    public int revoke;
    public String revoker;
    public long extraVersion;
    public String contentEdit;
    public WKMessageContent contentEditMsgModel;
}
