package com.chat.base.config;

/** Remembers the last username used for login under each company code. */
public final class AccountPrefs {
    public static void saveUsername(String companyCode, String username) {
        AppConfig.putString("last_username_" + AppConfig.nonNull(companyCode), username);
    }

}
