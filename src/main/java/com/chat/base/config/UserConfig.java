package com.chat.base.config;

import com.chat.base.entity.UserInfoEntity;

/** Reads and writes the logged-in user's record kept by {@link AppConfig}. */
public final class UserConfig {
    public static UserInfoEntity getUserInfo() {
        return AppConfig.getUserInfo();
    }

    public static void saveUserInfo(UserInfoEntity info) {
        AppConfig.setUserInfo(info);
    }
}
