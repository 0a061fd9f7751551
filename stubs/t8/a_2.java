// Stand-in for the panel switch library (not served here): keyboard height store.
package t8;

import android.content.Context;

/** Last known keyboard heights, per orientation, with a default for first use. */
public final class a_2 {
    private static int portraitHeight;
    private static int landscapeHeight;

    private a_2() {}

    /** Default keyboard height: 300 dp. */
    public static int a(Context context) {
        return (int) (300 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Stored keyboard height for the orientation, 0 when unknown. */
    public static int c(boolean portrait) {
        return portrait ? portraitHeight : landscapeHeight;
    }

    /** Stores the keyboard height for the orientation. */
    public static void b(boolean portrait, int height) {
        if (portrait) portraitHeight = height; else landscapeHeight = height;
    }
}
