/*
 * Reads the int key of a ClaimEntry; other argument types fail the cast.
 */
package app.racing;

import java.util.function.ToIntFunction;

public final class IntKeyExtractor implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ((ClaimEntry) obj).key;
    }
}
