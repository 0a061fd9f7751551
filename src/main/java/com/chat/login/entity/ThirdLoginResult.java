package com.chat.login.entity;

import com.chat.base.entity.UserInfoEntity;

/** Status of a third-party login; result holds the user once authorised. */
public class ThirdLoginResult {
    public int status;
    public UserInfoEntity result;
}
