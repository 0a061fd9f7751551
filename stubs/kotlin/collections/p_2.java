// Stand-in for Kotlin stdlib internals (not served here): list helpers.
package kotlin.collections;

import java.util.List;

/** List helpers. */
public final class p_2 {
    private p_2() {}

    /** The only element of the list; throws when it is empty or has more. */
    public static Object b0(List<?> list) {
        if (list.isEmpty()) throw new java.util.NoSuchElementException("List is empty.");
        if (list.size() > 1) throw new IllegalArgumentException("List has more than one element.");
        return list.get(0);
    }
}
