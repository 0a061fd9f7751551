package com.chat.base.common;

import com.chat.base.entity.WKAPPConfig;

/** Receives the app config (null on failure) with the reply code and message. */
public interface ConfigCallback {
    void onResult(int code, String msg, WKAPPConfig config);
}
