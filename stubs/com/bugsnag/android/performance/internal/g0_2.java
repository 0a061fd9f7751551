// Stand-in for Bugsnag Performance internals (not served here): an entry of the span tracker's table.
package com.bugsnag.android.performance.internal;

import java.lang.ref.WeakReference;

/** Weak key binding span c, with a recorded end time d (-1 if none), chained through e. */
public class g0_2 extends WeakReference<Object> {
    public final e0_2 c;
    public long d = -1L;
    public g0_2 e;

    public g0_2(Object key, e0_2 span, g0_2 next) {
        super(key);
        this.c = span;
        this.e = next;
    }
}
