package app.menu;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size helpers on the system's display metrics. */
public final class DisplayUtils {
    public static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    public static final DisplayMetrics displayMetrics = metrics;

    private DisplayUtils() {
    }

    /** value dp in pixels, rounded up (0 stays 0). */
    public static int dp(float value) {
        return value == 0 ? 0 : (int) Math.ceil(metrics.density * value);
    }

    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    /** The screen's size in pixels. */
    public static final android.graphics.Point screenSize = new android.graphics.Point(metrics.widthPixels, metrics.heightPixels);

    public static final android.view.animation.DecelerateInterpolator decelerateInterpolator = new android.view.animation.DecelerateInterpolator();

    /** Runs task on the main thread after delayMs. */
    public static void postDelayed(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    /** Runs task on the main thread (at once when already there). */
    public static void runOnUiThread(Runnable task) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) task.run();
        else MAIN.post(task);
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }

    /** A tablet: the smallest screen side is at least 600dp. */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Large or extra-large screen layout. */
    public static boolean isLargeScreen() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** An unfolded foldable: a wide screen that is not a tablet's. */
    public static boolean isFoldable() {
        Configuration config = Resources.getSystem().getConfiguration();
        return !isTablet() && config.screenWidthDp >= 600;
    }
}
