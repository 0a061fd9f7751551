package model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Objects;

/** A runtime permission to request, applicable from API level minSdk. */
public class MenuItem2 {
    public final String permissionName;
    public final int minSdk;

    public MenuItem2(String permissionName, int minSdk) {
        this.permissionName = permissionName;
        this.minSdk = minSdk;
    }

    public String getPermissionName() {
        return permissionName;
    }

    /** True when granted, or when the device is older than minSdk (granted at install). */
    public boolean isGrantedPermission(Context context) {
        if (Build.VERSION.SDK_INT < minSdk) return true;
        return context.checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MenuItem2 && Objects.equals(((MenuItem2) o).permissionName, permissionName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(permissionName);
    }
}
