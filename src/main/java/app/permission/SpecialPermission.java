/*
 * Abstract base for SPECIAL permissions that are never registered through the manifest and never
 * report do-not-ask-again. Subclasses supply the name, starting Android version, settings intents
 * and grant check. getResultWaitTime gives a delay in milliseconds after returning from settings.
 * It is 0 when a request is unsupported, 300 on EMUI or Harmony, and otherwise 200 from Android R
 * up or 300 below R.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.SystemPropertyUtils;

import com.hjq.permissions.permission.PermissionType;

import java.util.List;

import model.PermissionItem;

public abstract class SpecialPermission extends PermissionItem {

    public SpecialPermission() {}

    public SpecialPermission(Parcel parcel) {
        super(parcel);
    }

    @Override
    @NonNull
    public abstract String getPermissionName();

    @Override
    @NonNull
    public PermissionType getPermissionType() {
        return PermissionType.SPECIAL;
    }

    @Override
    public abstract int getFromAndroidVersion();

    @Override
    @NonNull
    public abstract List<Intent> getPermissionSettingIntents(@NonNull Context context);

    @Override
    public boolean isRegisterPermissionByManifestFile() {
        return false;
    }

    @Override
    public abstract boolean isGrantedPermission(@NonNull Context context, boolean sleepOnce);

    @Override
    public int getResultWaitTime(@NonNull Context context) {
        if (!isSupportRequestPermission(context)) {
            return 0;
        }

        // For example, a non-Huawei Android 11 device gives 200 and Android 10 gives 300.
        int waitTime = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 200 : 300;

        // EMUI and HarmonyOS always wait 300 ms
        if (!TextUtils.isEmpty(SystemPropertyUtils.g("ro.build.version.emui"))) {
            return 300;
        }

        boolean harmony = false;
        // Harmony is detected only from Q up, by reflectively calling the static
        // BuildEx.getOsBrand. A missing class leaves harmony false, and any other failure is
        // printed and also leaves it false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
                Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
                harmony = "Harmony".equalsIgnoreCase(String.valueOf(osBrand));
            } catch (ClassNotFoundException ignored) {
                // not a Huawei device
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }

        // A brand equal to Harmony in any letter case forces 300 regardless of SDK level.
        return harmony ? 300 : waitTime;
    }

    @Override
    public boolean isDoNotAskAgainPermission(@NonNull Activity activity) {
        return false;
    }
}
