package com.chat.base.net.entity;

/** Plain server reply: status code and message. */
public class CommonResponse {
    public int status;
    public String msg;
}
