package com.chat.base.common;

import com.chat.base.entity.WKAPPConfig;

/** Receives the result of fetching the server's app config (AppEventBus.listener hands it on). */
public interface AppConfigListener extends CommonCallback {
    void onConfig(int code, String msg, WKAPPConfig config);

    @Override
    default void onConfigResult(int code, String msg, WKAPPConfig config) { onConfig(code, msg, config); }
}
