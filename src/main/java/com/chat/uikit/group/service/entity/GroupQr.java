package com.chat.uikit.group.service.entity;

/** A group's QR code: its content, validity in days and expiry text. */
public class GroupQr {
    public int day;
    public String qrcode;
    public String expire;
}
