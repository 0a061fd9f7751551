// Stand-in for a library-internal holder (not served here): v_2, three values the image viewer reads.
package com.google.android.exoplayer2;

/** Holder: c a mode number, d a listener, e a list. */
public class v_2 {
    public int c;
    public Object d;
    public Object e;
}
