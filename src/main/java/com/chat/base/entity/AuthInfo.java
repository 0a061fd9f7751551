package com.chat.base.entity;

/** Authorisation code returned by the server for a third-party login. */
public class AuthInfo {
    public String authcode;
}
