package com.chat.uikit.group;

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
}
