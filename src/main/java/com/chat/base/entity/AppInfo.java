package com.chat.base.entity;

/** Information about an app registered on the server, as returned by its API. */
public class AppInfo {
    public String app_id;
    public String app_name;
    public String app_logo;
}
