package com.chat.base.entity;

/** The logged-in user as returned by login/register, with local lock-screen settings. */
public class UserInfoEntity {
    public String uid;
    public String token;
    public String im_token;
    public String name;
    public String username;
    public String phone;
    public int sex;
    public String rsa_public_key;
    /** Login string the user entered (kept to rebuild the session key). */
    public String loginStr;
    public int type;
    public String lock_screen_pwd;
    public int lock_after_minute;
}
