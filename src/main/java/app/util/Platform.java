/*
 * Holds the device SDK level, read once at class load, and turns track type numbers into readable
 * names.
 */
package app.util;

import android.os.Build;

/** Platform facts: the SDK level and track type names. */
public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Platform() {}

    public static String trackTypeName(int trackType) {
        switch (trackType) {
            case 0: return "default";
            case 1: return "audio";
            case 2: return "video";
            case 3: return "text";
            case 4: return "image";
            case 5: return "metadata";
            case 6: return "camera motion";
            case -2: return "none";
            case -1: return "unknown";
            // Numbers from 10000 up are labelled custom, e.g. 10001 gives "custom (10001)"; other
            // unlisted values such as 7 or -3 give "?".
            default: return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }
}
