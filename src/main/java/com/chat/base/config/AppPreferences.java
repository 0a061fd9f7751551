package com.chat.base.config;

/** The app-wide flags (agreement shown, ...): the same store as AppConfig2. */
public final class AppPreferences {
    private AppPreferences() {
    }

    public static AppConfig2 getInstance() {
        return AppConfig2.getInstance();
    }
}
