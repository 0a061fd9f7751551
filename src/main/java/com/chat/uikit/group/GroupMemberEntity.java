package com.chat.uikit.group;

import com.lorvevan.wukongim.entity.WKChannelMember;

/** A row of a member list: the member and its check state (an empty entity is the "add" row). */
public class GroupMemberEntity {
    public WKChannelMember member;
    /** 1 when checked. */
    public int checked;
    /** 1 when the row may be checked. */
    public int isCanCheck = 1;

    public GroupMemberEntity() {
    }

    public GroupMemberEntity(WKChannelMember member) {
        this.member = member;
    }
}
