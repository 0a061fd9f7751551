/*
 * Passes a successful version-check response to the callback when it is an AppVersion; a failure
 * is only logged, and the callback hears nothing.
 */
package app.version;

import app.net.json.ResponseListener;
import com.chat.base.common.PermissionCallback;
import com.chat.base.entity.AppVersion;

/** Hands the server's latest app version to the version-check callback. */
public class VersionCallback implements ResponseListener {
    public final boolean isCancel;
    public final PermissionCallback callback;

    public VersionCallback(boolean isCancel, PermissionCallback callback) {
        this.isCancel = isCancel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // A null callback or a response of another type is skipped without error.
        if (callback != null && o instanceof AppVersion) callback.a((AppVersion) o);
    }

    @Override
    public void onError2(int code, String msg) {
        android.util.Log.w("VersionCallback", "version check failed: " + code + " " + msg);
    }
}
