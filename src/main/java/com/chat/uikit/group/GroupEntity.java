package com.chat.uikit.group;

import android.os.Parcel;

/** A group as returned by the server. */
public class GroupEntity {
    public String group_no;
    public String name;
    public String remark;
    public String notice;
    public int mute;
    public int top;
    public int save;
    public int forbidden;
    public int invite;
    public int status;
    public long version;
    public String created_at;
    public String updated_at;

    public GroupEntity() {
    }

    /** The fields in the order they are declared (no writer exists; app.parcel.ParcelableFactory kind 28). */
    public GroupEntity(Parcel in) {
        group_no = in.readString();
        name = in.readString();
        remark = in.readString();
        notice = in.readString();
        mute = in.readInt();
        top = in.readInt();
        save = in.readInt();
        forbidden = in.readInt();
        invite = in.readInt();
        status = in.readInt();
        version = in.readLong();
        created_at = in.readString();
        updated_at = in.readString();
    }
}
