/*
 * Resolves a colour resource id to its colour value, styled for the context's current theme.
 */
package util;

import android.content.Context;

/** Colour resource lookup. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
