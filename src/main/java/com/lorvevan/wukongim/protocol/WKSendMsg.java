package com.lorvevan.wukongim.protocol;

/** The SEND packet of one message: target channel, client number and encoded payload. */
public class WKSendMsg {
    public String channelId;
    public byte channelType;
    public String clientMsgNo;
    public int clientSeq;
    public String payload;
}
