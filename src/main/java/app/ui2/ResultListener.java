package app.ui2;

/** Told whether an operation (such as a permission request) succeeded. */
public interface ResultListener extends app.util.PermissionCallback {
    void onResult(boolean success);
}
