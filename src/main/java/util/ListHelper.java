/*
 * Treats a null collection the same as an empty one, so callers skip separate null checks.
 */
package util;

import java.util.Collection;

/** Null-safe collection checks. */
public final class ListHelper {
    private ListHelper() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }
}
