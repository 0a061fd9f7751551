package app.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Resource lookups. */
public final class ResourceUtils {
    private ResourceUtils() {}

    /** The drawable of the id, styled for the theme (null = none). */
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
