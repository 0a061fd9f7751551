// Stand-in for androidx.core (not served here): insets listener.
package androidx.core.view;

import android.view.View;

/** Told about new window insets of a view. */
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
