// Stand-in for Glide (not served here): weak reference to an active resource.
package com.bumptech.glide.load.engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Weak reference to an active resource, queued when collected. */
public class a_2 extends WeakReference<Object> {
    public a_2(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
