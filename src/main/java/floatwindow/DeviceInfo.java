package floatwindow;

import android.os.Build;

/** Device facts read once. */
public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private DeviceInfo() {}
}
