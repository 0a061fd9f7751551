// Stand-in for Glide-named helper (not served here): wraps one work spec into a list.
package com.bumptech.glide;

import java.util.Collections;
import java.util.List;

/** Helper: o(spec) gives a one-element list. */
public final class d_2 {
    public static <T> List<T> o(T spec) {
        return Collections.singletonList(spec);
    }

    /** As a load callback: the loaded result, or the failure. */
    public volatile Object result;
    public volatile Throwable failure;

    /** Load failed. */
    public void p(Throwable t) {
        failure = t;
    }

    /** Load succeeded. */
    public void q(Object loaded) {
        result = loaded;
    }
}
