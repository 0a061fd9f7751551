package config;

import com.chat.base.config.AppConfig2;

/** The app's key/value settings as the chat loader reaches them (stored in AppConfig2). */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    /** Stores value under key (value first, as the callers pass it). */
    public void putInt(int value, String key) {
        AppConfig2.getInstance().putInt(key, value);
    }
}
