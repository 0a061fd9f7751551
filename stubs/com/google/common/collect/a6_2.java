// Stand-in for Guava internals (not served here): iterator and iterable helpers.
package com.google.common.collect;

import java.util.Iterator;
import java.util.List;

/** Iterator helpers. */
@org.jspecify.annotations.NullUnmarked
public final class a6_2 {
    private a6_2() {}

    /** The next element, or defaultValue when the iterator is exhausted. */
    public static <T extends @org.jspecify.annotations.Nullable Object> T H(Iterator<? extends T> it, T defaultValue) { return it.hasNext() ? it.next() : defaultValue; }

    /** The last element; throws when there is none. */
    public static <T> T G(Iterable<T> items) {
        if (items instanceof List) {
            List<T> l = (List<T>) items;
            if (l.isEmpty()) throw new java.util.NoSuchElementException();
            return l.get(l.size() - 1);
        }
        Iterator<T> it = items.iterator();
        T last = it.next();
        while (it.hasNext()) last = it.next();
        return last;
    }
}
