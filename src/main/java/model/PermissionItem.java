package model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;

import com.hjq.permissions.permission.PermissionType;

import java.util.List;

/** A permission the app can ask for, with how and from which Android version. */
public abstract class PermissionItem {
    public PermissionItem() {}

    public PermissionItem(Parcel parcel) {}

    public abstract String getPermissionName();

    public abstract PermissionType getPermissionType();

    public abstract int getFromAndroidVersion();

    public abstract List<Intent> getPermissionSettingIntents(Context context);

    public abstract boolean isRegisterPermissionByManifestFile();

    public abstract boolean isGrantedPermission(Context context, boolean sleepOnce);

    public abstract int getResultWaitTime(Context context);

    public abstract boolean isDoNotAskAgainPermission(Activity activity);

    /** Whether this device's Android version has the permission at all. */
    public boolean isSupportRequestPermission(Context context) {
        return Build.VERSION.SDK_INT >= getFromAndroidVersion();
    }
}
