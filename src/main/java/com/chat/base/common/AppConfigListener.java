package com.chat.base.common;

import com.chat.base.entity.WKAPPConfig;

/** Receives the result of fetching the server's app config. */
public interface AppConfigListener {
    void onConfig(int code, String msg, WKAPPConfig config);
}
