package com.chat.login.entity;

/** Auth code and login URL for a third-party login. */
public class ThirdAuthCode {
    public String authcode;
    public String thirdlogin_url;
}
