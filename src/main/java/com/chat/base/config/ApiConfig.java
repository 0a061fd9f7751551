package com.chat.base.config;

import com.chat.base.entity.WKAPPConfig;

/** Stores the app config fetched from the server (read back by AppConfig.getAppConfig()). */
public final class ApiConfig {
    public static void saveAppConfig(WKAPPConfig config) {
        AppConfig.saveAppConfig(config);
    }
}
