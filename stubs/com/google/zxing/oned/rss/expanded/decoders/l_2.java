// Stand-in for ZXing (not served here): small value helpers used by the expanded RSS decoders.
package com.google.zxing.oned.rss.expanded.decoders;

/** Value helpers. */
public final class l_2 {
    private l_2() {}

    /** The int boxed as an Integer. */
    public static Integer b(int value) { return value; }
}
