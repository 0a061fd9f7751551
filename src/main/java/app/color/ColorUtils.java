/*
 * Resolves a colour resource through the given context and its theme.
 */
package app.color;

import android.content.Context;

/** Reads colours from resources. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
