/*
 * Resolves a color resource id to its color value through the given context's theme.
 */
package app.res;

import android.content.Context;

/** Resolves color resources. */
public final class ColorUtils {
    private ColorUtils() {}

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
