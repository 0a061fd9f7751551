package app.cache;

import com.bumptech.glide.load.engine.a_2;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Tracks weak references to active resources and forgets them once they are collected. */
public class ActiveResourceTracker {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Set<a_2> active = Collections.synchronizedSet(new HashSet<>());

    /** Starts tracking a resource; the returned reference is queued when it is collected. */
    public a_2 track(Object resource) {
        a_2 ref = new a_2(resource, referenceQueue);
        active.add(ref);
        return ref;
    }

    public void cleanupReference(a_2 ref) {
        active.remove(ref);
        ref.clear();
    }
}
