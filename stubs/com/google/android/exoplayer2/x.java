// Stand-in for com.google library (not served here): x.
package com.google.android.exoplayer2;

/** x (library internal; only referenced by type here). */
public class x {
    /** The player this belongs to. */
    public a0_2 c;
}
