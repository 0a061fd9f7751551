// Stand-in for androidx.core (not served here): WindowInsetsCompat implementation part.
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Insets details: f(type) insets of a type mask (a left, b top, c right, d bottom), j() system-window insets, m() consumed, c() consumed copy, b() top. */
public class n2_2 {
    private final r2_2 owner;

    public n2_2(r2_2 owner) { this.owner = owner; }

    public v0.f_2 f(int typeMask) { return v0.f_2.of(owner.insets.getInsets(typeMask)); }

    public Insets j() { return owner.insets.getInsets(WindowInsets.Type.systemBars()); }

    public boolean m() { return owner.insets.isConsumed(); }

    public int b() { return j().top; }

    public r2_2 c() { return new r2_2(WindowInsets.CONSUMED); }
}
