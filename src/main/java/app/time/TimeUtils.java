/*
 * Gives wall-clock time in whole Unix seconds, dropping any leftover milliseconds.
 */
package app.time;

/** Time helpers. */
public final class TimeUtils {
    private TimeUtils() {}

    public static long getCurrentTimeSeconds() { return System.currentTimeMillis() / 1000L; }
}
