package permission;

import model.MenuItem2;

/** An ordinary runtime permission (dangerous permission granted through the system dialog). */
public class PermissionItem extends MenuItem2 {
    public PermissionItem(String permissionName, int minSdk) {
        super(permissionName, minSdk);
    }
}
