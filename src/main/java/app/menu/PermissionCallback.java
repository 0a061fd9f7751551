package app.menu;

/** Outcome of a permission request: granted or not, or cancelled by the user. */
public interface PermissionCallback extends app.util.PermissionCallback {
    void onResult(boolean isSuccess);

    default void onCancel() {}
}
