/*
 * Plain data holder for one group member. Its snake_case fields match the server's member fields
 * by name, and it has no logic of its own.
 */
package com.chat.uikit.group.service.entity;

/** A group member as returned by the server. */
public class GroupMember {
    public String uid;
    public String group_no;
    public String name;
    public String username;
    public String remark;
    public String vercode;
    public String invite_uid;
    public int role;
    public int status;
    public int is_deleted;
    public int robot;
    public long version;
    public long forbidden_expir_time;
    public String created_at;
    public String updated_at;
}
