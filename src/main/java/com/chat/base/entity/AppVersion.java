package com.chat.base.entity;

/** Latest app version published on the server; is_force 1 means the update is mandatory. */
public class AppVersion {
    public String app_version;
    public String download_url;
    public String update_desc;
    public int is_force;
}
