// Stand-in for androidx.core (not served here): AccessibilityViewCommand.
package b1;

import android.view.View;

/** An accessibility action performed on a view; true when it was handled. */
public interface s_2 {
    boolean f(View view);
}
