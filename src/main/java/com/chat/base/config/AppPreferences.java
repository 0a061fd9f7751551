package com.chat.base.config;

import android.content.Context;
import android.content.SharedPreferences;

/** App-wide flags (agreement shown, ...) on SharedPreferences ("wk_app_preferences"). */
public final class AppPreferences {
    private static final AppPreferences INSTANCE = new AppPreferences();
    private SharedPreferences preferences;

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /** Binds to the application's preferences; called from TSApplication.onCreate. */
    public static void init(Context context) {
        INSTANCE.preferences = context.getSharedPreferences("wk_app_preferences", Context.MODE_PRIVATE);
    }

    /** Missing keys read as true. */
    public boolean getBoolean(String key) {
        return preferences == null || preferences.getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        if (preferences != null) preferences.edit().putBoolean(key, value).apply();
    }
}
