// Stand-in for androidx.appcompat library (not served here): AppCompatDelegate.
package androidx.appcompat.app;

/** AppCompatDelegate (library internal; only referenced by type here). */
public class AppCompatDelegate {
    /** Window feature id of the support action bar. */
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;
}
