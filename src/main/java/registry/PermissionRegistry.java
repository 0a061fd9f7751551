package registry;

/** Holds the permission launcher a fragment registered before its view was created. */
public class PermissionRegistry {
    /** The registered launcher holder, or null before registration. */
    public Object permissionLauncher;
}
