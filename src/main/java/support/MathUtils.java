/*
 * Clamps a value into [min, max]: constrain(15, 0, 10) gives 10, and min wins if min exceeds max.
 */
package support;

/** Small numeric helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int constrain(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
