// Stand-in for androidx.core (not served here): context helpers.
package androidx.core.content;

import android.content.Context;

/** Context helpers. */
public final class ContextCompat {
    private ContextCompat() {}

    public static int getColor(Context context, int id) { return context.getColor(id); }

    public static android.graphics.drawable.Drawable getDrawable(Context context, int id) { return context.getDrawable(id); }
}
