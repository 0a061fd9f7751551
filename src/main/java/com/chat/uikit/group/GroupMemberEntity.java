package com.chat.uikit.group;

import android.os.Parcel;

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

    /**
     * The row's own int fields in the order they are declared (no writer exists; app.parcel.ParcelableFactory's
     * default kind); the member is not parcelable and stays null.
     */
    public GroupMemberEntity(Parcel in) {
        checked = in.readInt();
        isCanCheck = in.readInt();
    }
}
