package app.subtitle;

import config.ConfigRegistry;

/** Holds the logged-in user's uid and the modules' config items for the app session. */
public class AppConfigHolder extends ConfigRegistry {
    public static final AppConfigHolder instance = new AppConfigHolder();
    public static final AppConfigHolder INSTANCE = instance;
    public String uid;
    /** The app config the last data sync fetched. */
    public com.chat.base.entity.WKAPPConfig config;
}
