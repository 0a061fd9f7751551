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
}
