// Stand-in for Material Components (not served here): helper that draws text with a loadable typeface.
package com.google.android.material.internal;

import android.graphics.Typeface;

/** Text helper: keeps the typeface and whether text must be re-measured. */
public class c_2 {
    public Typeface typeface;
    public boolean textWidthDirty = true;

    /** Sets the typeface; true when it changed. */
    public boolean o(Typeface t) {
        if (t == typeface) return false;
        typeface = t;
        return true;
    }

    /** Same as o. */
    public boolean m(Typeface t) { return o(t); }

    /** Recomputes text layout; forced recomputes even when nothing changed. */
    public void i(boolean forced) { textWidthDirty = false; }
}
