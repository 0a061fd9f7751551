package floatwindow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the overlay permission settings so the floating call window can be shown. */
public final class FloatWindowHolder {
    public static final FloatWindowHolder INSTANCE = new FloatWindowHolder();
    /** The floating web window's helper (the same one as holder.FloatWindowHolder's). */
    public static final app.floatwindow.FixedFloatHelper helper = holder.FloatWindowHolder.helper;

    public void show(Activity activity) {
        if (Settings.canDrawOverlays(activity)) return;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
