package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable lookup. */
public final class DrawableUtils {
    private DrawableUtils() {}

    /** A mutable copy of the drawable resource (so tinting it leaves other users alone). */
    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = context.getDrawable(resId);
        return drawable == null ? null : drawable.mutate();
    }
}
