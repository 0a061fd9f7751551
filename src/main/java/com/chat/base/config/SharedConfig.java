/*
 * Singleton over AppConfig2's preferences, so it shares AppConfig2's keys and sees nothing before
 * AppConfig2.init.
 */
package com.chat.base.config;

import android.content.SharedPreferences;

/** Shared string/int settings (module list, keyboard height) in AppConfig2's preferences. */
public final class SharedConfig {
    private static final SharedConfig INSTANCE = new SharedConfig();

    public static SharedConfig getInstance() {
        return INSTANCE;
    }

    public int getInt(String key) {
        SharedPreferences p = AppConfig2.getInstance().preferences;
        // A missing key, or preferences not bound yet, reads as 0.
        return p == null ? 0 : p.getInt(key, 0);
    }

    public String getString(String key) {
        // Before init this reads "" and putString drops the value.
        return AppConfig2.getInstance().getString(key);
    }

    public void putString(String key, String value) {
        AppConfig2.getInstance().putString(key, value);
    }
}
