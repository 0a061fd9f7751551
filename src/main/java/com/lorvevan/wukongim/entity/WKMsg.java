package com.lorvevan.wukongim.entity;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/** A chat message as stored by the SDK. */
public class WKMsg {
    public long clientSeq;
    public String messageID;
    public int messageSeq;
    /** Place of the message in its channel's order: messageSeq × 1000 once the server numbered it, else its client sequence. */
    public long orderSeq;
    public String clientMsgNO;
    public long timestamp;
    public String fromUID;
    public String channelID;
    public byte channelType;
    public int type;
    public String content;
    /** 0 sending, 1 sent, 2 failed. */
    public int status;
    public int voiceStatus;
    public int isDeleted;
    public String createdAt;
    public WKMsgSetting setting = new WKMsgSetting();
    public WKMsgHeader header = new WKMsgHeader();
    public WKMessageContent baseContentMsgModel;
    public WKMsgExtra remoteExtra = new WKMsgExtra();
    private WKChannel from;
    private WKChannel channelInfo;
    private WKChannelMember memberOfFrom;

    public WKChannel getFrom() {
        return from;
    }

    public void setFrom(WKChannel from) {
        this.from = from;
    }

    public WKChannel getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(WKChannel channelInfo) {
        this.channelInfo = channelInfo;
    }

    public WKChannelMember getMemberOfFrom() {
        return memberOfFrom;
    }

    public void setMemberOfFrom(WKChannelMember memberOfFrom) {
        this.memberOfFrom = memberOfFrom;
    }
}
