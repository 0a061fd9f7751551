// Stand-in for androidx.core (not served here): window insets with type masks.
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Window insets of a view; getInsets/isVisible take Type masks. */
public class WindowInsetsCompat {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);
    public final WindowInsets insets;
    /** Per-type access to these insets (f(type) gives the insets of a type mask). */
    public final n2_2 a;

    public WindowInsetsCompat(WindowInsets insets) { this.insets = insets; this.a = new n2_2(new r2_2(insets)); }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) { return new WindowInsetsCompat(insets); }

    public WindowInsets toWindowInsets() { return insets; }

    public Insets getInsets(int typeMask) { return insets.getInsets(typeMask); }

    public boolean isVisible(int typeMask) { return insets.isVisible(typeMask); }

    /** Bottom inset of the system bars in pixels. */
    public int getSystemWindowInsetBottom() { return insets == null ? 0 : insets.getInsets(WindowInsets.Type.systemBars()).bottom; }

    /** Inset type masks. */
    public static final class Type {
        private Type() {}
        public static int ime() { return WindowInsets.Type.ime(); }
        public static int navigationBars() { return WindowInsets.Type.navigationBars(); }
        public static int statusBars() { return WindowInsets.Type.statusBars(); }
        public static int systemBars() { return WindowInsets.Type.systemBars(); }
    }
}
