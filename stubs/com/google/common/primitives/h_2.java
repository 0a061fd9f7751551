// Stand-in for Guava (obfuscated name, not in the served jar): int array helpers.
package com.google.common.primitives;

import java.util.List;

/** a() views an int array as a list (Ints.asList). */
public final class h_2 {
    private h_2() {}

    public static List<Integer> a(int[] values) {
        return Ints.asList(values);
    }
}
