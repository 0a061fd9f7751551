package listener;

import java.util.ArrayList;

/** Process-wide permission helper: extra permissions and the registry of the permission launcher. */
public final class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public final Object permissions = new ArrayList<Object>();
    public Object registry = new registry.PermissionRegistry();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }
}
