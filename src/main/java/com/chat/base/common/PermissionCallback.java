package com.chat.base.common;

import app.floatwindow.PermissionResult;
import com.chat.base.entity.AppVersion;

/**
 * Callbacks of the version check and permission requests; implement the ones needed. A permission
 * result delivered as permissions.PermissionCallback (the call screens' launcher) arrives in e.
 */
public interface PermissionCallback extends permissions.PermissionCallback {
    default void e(PermissionResult result) {}

    @Override
    default void onPermissionResult(PermissionResult result) {
        e(result);
    }

    /** Called with the server's latest version; forwards to onVersionChecked by default. */
    default void a(AppVersion version) {
        onVersionChecked(version);
    }

    default void onVersionChecked(AppVersion version) {}
}
