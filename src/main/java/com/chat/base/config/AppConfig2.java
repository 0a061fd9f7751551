package com.chat.base.config;

import android.content.Context;
import android.content.SharedPreferences;

/** General key/value settings of the app on SharedPreferences ("wk_preferences"). */
public final class AppConfig2 {
    private static final AppConfig2 INSTANCE = new AppConfig2();
    public SharedPreferences preferences;

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    /** Binds to the application's preferences; called from TSApplication.onCreate. */
    public static void init(Context context) {
        INSTANCE.preferences = context.getSharedPreferences("wk_preferences", Context.MODE_PRIVATE);
    }

    /** Missing keys read as true, so a never-answered question is still asked. */
    public boolean getBoolean(String key) {
        return getBoolean(key, true);
    }

    /** The stored value, or def when the key was never set. */
    public boolean getBoolean(String key, boolean def) {
        return preferences == null ? def : preferences.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        if (preferences != null) preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences == null ? "" : preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        if (preferences != null) preferences.edit().putString(key, value).apply();
    }

    /** Stores value under key (value first, as the callers pass it). */
    public void putLong(long value, String key) {
        if (preferences != null) preferences.edit().putLong(key, value).apply();
    }

    /** Missing keys read as 0. */
    public int getInt(String key) {
        return preferences == null ? 0 : preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        if (preferences != null) preferences.edit().putInt(key, value).apply();
    }

    public void put(long value, String key) {
        putLong(value, key);
    }
}
