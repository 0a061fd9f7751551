package com.chat.base.entity;

/** App-wide configuration served by common/appconfig. */
public class WKAPPConfig {
    public String appKey;
    public String web_url;
    public String defaultCompanyCode;
    public int phoneNoRegister;
    public int redPacketGetShow;
    public UserLimit limit;
    /** 1 lets the user change the API address on the third-party login screen. */
    public int can_modify_api_url;
}
