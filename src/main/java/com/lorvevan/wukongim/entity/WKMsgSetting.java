package com.lorvevan.wukongim.entity;

/** Per-message settings sent with a message. */
public class WKMsgSetting {
    /** 1 asks for read receipts. */
    public int receipt;
}
