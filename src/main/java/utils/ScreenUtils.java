/*
 * Reads the system display metrics once, when the class loads, and converts dp values to whole
 * pixels with them.
 */
package utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen metrics and dp conversion. */
public final class ScreenUtils {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    private ScreenUtils() {
    }

    public static int dp(float dp) {
        // Rounds to the nearest pixel: at density 2.75, dp(10) is 27.5, which becomes 28.
        return Math.round(dp * displayMetrics.density);
    }
}
