/*
 * Data holder pairing a user's id, names, password flag and two long counts with a nested
 * UserLimit. toString embeds that limit's own toString, or null when none is set.
 */
package com.chat.base.entity;

public class UserLimitInfo {
    public String uid;
    public String name;
    public String username;
    public boolean password_new_set;
    public long account_count;
    public long point_count;
    public UserLimit limit;

    @Override
    public String toString() {
        return "UserLimitInfo{" +
                "uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", username='" + username + '\'' +
                ", password_new_set=" + password_new_set +
                ", account_count=" + account_count +
                ", point_count=" + point_count +
                ", limit=" + limit +
                '}';
    }
}
