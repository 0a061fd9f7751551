package registry;

/** Holds the permission launcher of the call screens. */
public class PermissionRegistry {
    public Object permissionLauncher = new launcher.PermissionLauncher();
}
