// Stand-in for Material Components (not served here): callback for a loaded font.
package com.google.android.material.internal;

import android.graphics.Typeface;

/** Receives a typeface once loaded. */
public interface g_2 {
    void i(Typeface typeface);
}
