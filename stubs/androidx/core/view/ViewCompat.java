// Stand-in for androidx.core (not served here): view helpers for insets.
package androidx.core.view;

import android.view.View;

/** Insets helpers for views. */
public final class ViewCompat {
    private ViewCompat() {}

    public static WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(v.onApplyWindowInsets(insets.insets));
    }

    public static void setOnApplyWindowInsetsListener(View v, OnApplyWindowInsetsListener l) {
        v.setOnApplyWindowInsetsListener(l == null ? null : (view, w) -> l.onApplyWindowInsets(view, new WindowInsetsCompat(w)).insets);
    }
}
