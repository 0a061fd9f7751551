package com.chat.uikit.group.service.entity;

/** The URL of the web page that confirms an operation. */
public class H5ConfirmUrl {
    public String url;
}
