package com.chat.uikit.enity;

import com.chat.uikit.group.service.entity.GroupMember;

/** A user's profile as returned by the server, with the membership in the asked group. */
public class UserInfo {
    public String uid;
    public String name;
    public String username;
    public String vercode;
    public int follow;
    public int sex;
    public GroupMember group_member;
}
