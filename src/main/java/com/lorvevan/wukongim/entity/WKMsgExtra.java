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
    /** 1 when the message is pinned in its channel. */
    public int isPinned;
    public String revoker;
    public long extraVersion;
    public String contentEdit;
    public WKMessageContent contentEditMsgModel;
}
