package com.chat.base.common;

import app.floatwindow.PermissionResult;
import com.chat.base.entity.AppVersion;

/** Callbacks of the version check and permission requests; implement the ones needed. */
public interface PermissionCallback {
    default void e(PermissionResult result) {}

    /** Called with the server's latest version; forwards to onVersionChecked by default. */
    default void a(AppVersion version) {
        onVersionChecked(version);
    }

    default void onVersionChecked(AppVersion version) {}
}
