// Stand-in for Glide-named helper (not served here): wraps one work spec into a list.
package com.bumptech.glide;

import java.util.Collections;
import java.util.List;

/** Helper: o(spec) gives a one-element list. */
public final class d_2 {
    public static <T> List<T> o(T spec) {
        return Collections.singletonList(spec);
    }
}
