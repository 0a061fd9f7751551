// Stand-in for androidx.core (not served here): WindowInsetsCompat: system-bar and keyboard insets of a view.
package androidx.core.view;

import android.view.WindowInsets;

/** Window insets; a() bottom, b() left, c() right, d() top of the system windows. */
public class r2_2 {
    public final WindowInsets insets;
    public final n2_2 a;

    public r2_2(WindowInsets insets) { this.insets = insets; this.a = new n2_2(this); }

    private android.graphics.Insets sys() { return insets.getInsets(WindowInsets.Type.systemBars()); }

    public int a() { return sys().bottom; }
    public int b() { return sys().left; }
    public int c() { return sys().right; }
    public int d() { return sys().top; }

    @Override public boolean equals(Object o) { return o instanceof r2_2 && insets.equals(((r2_2) o).insets); }
    @Override public int hashCode() { return insets.hashCode(); }
}
