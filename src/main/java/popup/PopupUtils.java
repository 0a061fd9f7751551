package popup;

import android.content.Context;

/** Sizes of the app's window for popups. */
public final class PopupUtils {
    private PopupUtils() {}

    /** Width in pixels of the app's display area. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height in pixels of the app's display area. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
