package com.chat.base.config;

import android.content.SharedPreferences;

/** Integer settings (lock-screen counters, ...) stored in AppConfig2's preferences. */
public final class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    /** Stores value under key (value first, as the callers pass it). */
    public void saveInt(int value, String key) {
        SharedPreferences p = AppConfig2.getInstance().preferences;
        if (p != null) p.edit().putInt(key, value).apply();
    }
}
