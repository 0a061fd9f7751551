package com.chat.base.entity;

/** A friend request received by the user. */
public class NewFriendEntity {
    public String id;
    public String apply_uid;
    public String apply_name;
    public String to_uid;
    public String remark;
    public String token;
    public int status;
    public String created_at;
}
