// Stand-in for androidx.core (not served here): insets controller for older APIs using system-UI flags.
package androidx.core.view;

import android.view.View;
import android.view.Window;

/** System-bar appearance through system-UI visibility flags. */
public class s2_2 extends n1_2 {
    public final Window window;
    public final Object delegate;

    public s2_2(Window window, Object delegate) { this.window = window; this.delegate = delegate; }

    @SuppressWarnings("deprecation")
    private void flag(int f, boolean on) {
        View d = window.getDecorView();
        d.setSystemUiVisibility(on ? d.getSystemUiVisibility() | f : d.getSystemUiVisibility() & ~f);
    }

    @Override public void f(boolean light) { flag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light); }

    @Override public void e(boolean light) { flag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light); }
}
