/*
 * Tells the special-permission framework how to handle the overlay permission: its name, the first
 * Android version it applies to, its settings screen and its grant check.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.provider.Settings;

import java.util.Collections;
import java.util.List;

/** The draw-over-other-apps permission, granted in the system's overlay settings. */
public final class FloatWindowHolder extends SpecialPermission {
    public FloatWindowHolder(Parcel parcel, Object unused) {
        super(parcel);
    }

    @Override
    public String getPermissionName() {
        return "android.permission.SYSTEM_ALERT_WINDOW";
    }

    @Override
    public int getFromAndroidVersion() {
        return Build.VERSION_CODES.M;
    }

    @Override
    public List<Intent> getPermissionSettingIntents(Context context) {
        // The package: URI points the overlay settings screen at this app.
        return Collections.singletonList(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())));
    }

    @Override
    public boolean isGrantedPermission(Context context, boolean sleepOnce) {
        // Queries the system on each call, so a grant made in settings shows up at once.
        return Settings.canDrawOverlays(context);
    }
}
