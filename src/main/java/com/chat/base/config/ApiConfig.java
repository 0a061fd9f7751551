package com.chat.base.config;

import com.chat.base.entity.WKAPPConfig;

/** Stores the app config fetched from the server (read back by AppConfig.getAppConfig()). */
public final class ApiConfig {
    /** The full address of a file the server names (a relative path is on the API server). */
    public static String getShowUrl(String url) {
        return AppConfig.resolveUrl(url);
    }

    public static void saveAppConfig(WKAPPConfig config) {
        AppConfig.saveAppConfig(config);
    }
}
