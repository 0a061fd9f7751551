// Stand-in for androidx.core (not served here): insets listener taking and returning r2_2.
package androidx.core.view;

import android.view.View;

/** Told about new window insets; returns the insets left for children. */
public interface b0_2 {
    r2_2 p(View view, r2_2 insets);
}
