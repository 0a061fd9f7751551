package com.lorvevan.wukongim.entity;

/** Options for one send: the message settings and header flags. */
public class WKSendOptions {
    public WKMsgSetting setting = new WKMsgSetting();
    public WKMsgHeader header = new WKMsgHeader();
    public int expire;
}
