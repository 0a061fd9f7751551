package com.lorvevan.wukongim.entity;

/** A reminder in a channel (a mention or a join request) pointing at a message. */
public class WKReminder {
    public long reminderID;
    public String messageID;
    public String channelID;
    public byte channelType;
    public long messageSeq;
    public int type;
    public String uid;
    public String text;
    public Object data;
    public int isLocate;
    public long version;
    public int done;
    public String publisher;
}
