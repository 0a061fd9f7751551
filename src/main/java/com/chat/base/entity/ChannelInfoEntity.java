package com.chat.base.entity;

/** Channel (user or group) details returned by channels/{id}/{type}. */
public class ChannelInfoEntity {
    public String channel_id;
    public byte channel_type;
    public String name;
    public String logo;
    public String remark;
    public int status;
    public int mute;
    public int stick;
    public int receipt;
    public int follow;
    /** Highest and lowest message sequence read in the channel. */
    public long max_message_seq;
    public long min_message_seq;
    /** Channel settings such as allow_member_scan_member_info. */
    public java.util.Map<String, Object> extra;
}
