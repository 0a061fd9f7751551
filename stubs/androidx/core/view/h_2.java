// Stand-in for androidx.core (not served here): AccessibilityViewCommand, an accessibility action run on a view.
package androidx.core.view;

import android.view.View;

/** Accessibility action: f(view) performs it and tells whether it was handled. */
public interface h_2 {
    boolean f(View view);
}
