package app.util;

/** Told whether a requested runtime permission was granted. */
public interface PermissionCallback {
    void onResult(boolean granted);
}
