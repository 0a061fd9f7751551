// Stand-in for androidx.appcompat library (not served here): AppCompatDelegate.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;

/** AppCompatDelegate: the app's default night mode, which its activities apply to their configuration. */
public class AppCompatDelegate {
    /** Window feature id of the support action bar. */
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    private static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;

    public static void setDefaultNightMode(int mode) {
        defaultNightMode = mode;
    }

    /** The configuration that the default night mode puts over base's: its night bits, or null when the system's stand. */
    static Configuration nightOverride(Context base) {
        if (defaultNightMode != MODE_NIGHT_YES && defaultNightMode != MODE_NIGHT_NO) return null;
        Configuration override = new Configuration();
        override.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (defaultNightMode == MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        return override;
    }
}
