package com.chat.base.common;

import com.chat.base.entity.WKAPPConfig;

/** Receives the app config reply (code 200 on success); a ConfigCallback whose result goes to onConfigResult. */
public interface CommonCallback extends ConfigCallback {
    /** The reply; callbacks that take it as ConfigCallback.onResult leave this unused. */
    default void onConfigResult(int code, String msg, WKAPPConfig data) {}

    @Override
    default void onResult(int code, String msg, WKAPPConfig config) { onConfigResult(code, msg, config); }
}
