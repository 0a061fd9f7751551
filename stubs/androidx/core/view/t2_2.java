// Stand-in for androidx.core (not served here): insets controller for API 30+.
package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

/** System-bar appearance through WindowInsetsController (API 30+); c is the window. */
public class t2_2 extends n1_2 {
    public final WindowInsetsController controller;
    public final Object delegate;
    public Window c;

    public t2_2(WindowInsetsController controller, Object delegate) { this.controller = controller; this.delegate = delegate; }

    @Override public void f(boolean light) {
        int m = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(light ? m : 0, m);
    }

    @Override public void e(boolean light) {
        int m = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        controller.setSystemBarsAppearance(light ? m : 0, m);
    }
}
