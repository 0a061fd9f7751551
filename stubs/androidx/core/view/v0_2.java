// Stand-in for androidx.core (not served here): ViewCompat's insets listener setter under another obfuscated name.
package androidx.core.view;

import android.view.View;

/** u() sets a view's window insets listener (the same as h1_2.r). */
public final class v0_2 {
    private v0_2() {}

    public static void u(View view, b0_2 listener) {
        h1_2.r(view, listener);
    }
}
