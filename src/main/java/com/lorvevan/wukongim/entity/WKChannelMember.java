package com.lorvevan.wukongim.entity;

import java.util.Map;

/** A member of a channel, with the member's role, remarks and state. */
public class WKChannelMember {
    public String channelID;
    public byte channelType;
    public String memberUID;
    public String memberName;
    public String memberRemark;
    public String memberAvatar;
    public String memberInviteUID;
    /** The current user's own remark for this member. */
    public String remark;
    public int role;
    public int status;
    public int isDeleted;
    public int robot;
    public long version;
    public long forbiddenExpirationTime;
    public String createdAt;
    public String updatedAt;
    public Map<String, Object> extraMap;
}
