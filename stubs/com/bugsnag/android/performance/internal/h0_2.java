// Stand-in for Bugsnag Performance's SpanTracker (not served here): spans bound to weak keys.
package com.bugsnag.android.performance.internal;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Hash table a of chained entries, guarded by lock c; f() drops entries whose key was collected. */
public class h0_2 {
    public g0_2[] a = new g0_2[16];
    public final ReentrantReadWriteLock c = new ReentrantReadWriteLock();

    /** Binds span to key. */
    public void b(Object key, e0_2 span) {
        c.writeLock().lock();
        try {
            f();
            int i = (System.identityHashCode(key) & 0x7fffffff) % a.length;
            a[i] = new g0_2(key, span, a[i]);
        } finally {
            c.writeLock().unlock();
        }
    }

    /** Removes entries whose key is gone; call with the write lock held. */
    public void f() {
        for (int i = 0; i < a.length; i++) {
            g0_2 head = null, prev = null;
            for (g0_2 en = a[i]; en != null; en = en.e) {
                if (en.get() == null) { if (prev != null) prev.e = en.e; continue; }
                if (head == null) head = en;
                prev = en;
            }
            a[i] = head;
        }
    }
}
