/*
 * Null-safe emptiness tests for any CharSequence; null counts as empty, so isNotEmpty(null) is
 * false.
 */
package app.work;

/** Small string checks. */
public final class StringUtils {
    private StringUtils() {}

    public static boolean isNotEmpty(CharSequence s) { return s != null && s.length() > 0; }

    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }
}
