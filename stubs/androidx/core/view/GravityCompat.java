// Stand-in for androidx.core (not served here): relative gravity constants.
package androidx.core.view;

import android.view.Gravity;

/** Start/end gravity. */
public final class GravityCompat {
    public static final int START = Gravity.START;
    public static final int END = Gravity.END;

    private GravityCompat() {}
}
