// Stand-in for androidx.core (not served here): DrawableCompat's tint mode.
package tint;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Tint helpers for drawables. */
public final class TintCompat {
    private TintCompat() {}

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }
}
