// Stand-in for AndroidX core's colour helper (obfuscated name, not served here).
package t0;

import android.content.Context;

public final class ColorUtils {
    private ColorUtils() {}

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
