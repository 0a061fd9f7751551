package com.chat.login.entity;

/** Reply to sending a verification code. */
public class VerfiCodeResult {
    public int exist;
}
