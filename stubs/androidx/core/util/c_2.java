// Stand-in for androidx.core (not served here): Pools.SimplePool.
package androidx.core.util;

import java.util.ArrayDeque;

/** A pool of at most maxSize released instances. */
public class c_2<T> {
    public final int maxSize;
    private final ArrayDeque<T> pool = new ArrayDeque<>();

    public c_2(int maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("The max pool size must be > 0");
        this.maxSize = maxSize;
    }
}
