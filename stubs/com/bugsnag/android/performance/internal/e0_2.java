// Stand-in for Bugsnag Performance's SpanImpl (not served here): a span with state and end time.
package com.bugsnag.android.performance.internal;

import java.util.concurrent.atomic.AtomicInteger;

/** Span: E its state (-1 open, -3 blocked, other values ended), y its end time or null while open. */
public class e0_2 implements com.bugsnag.android.performance.g_2 {
    public final String name;
    public final long startTime;
    public final AtomicInteger E = new AtomicInteger(-1);
    public Long y;

    public e0_2(String name, long startTime) {
        this.name = name;
        this.startTime = startTime;
    }

    /** Ends the span at endTime unless it already ended. */
    public void C(long endTime) {
        int s = E.get();
        if ((s == -1 || s == -3) && E.compareAndSet(s, -2)) y = endTime;
    }

    /** Ends the span now unless it already ended (a processor told of its end). */
    public void A() {
        C(android.os.SystemClock.elapsedRealtimeNanos());
    }
}
