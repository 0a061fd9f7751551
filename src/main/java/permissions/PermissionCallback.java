package permissions;

import app.floatwindow.PermissionResult;

/** Gets the outcome of a runtime permission request. */
public interface PermissionCallback {
    void onPermissionResult(PermissionResult result);
}
