package app.util;

/** Reads Android system properties. */
public final class SystemPropertyUtils {
    private SystemPropertyUtils() {}

    /** The system property key, "" when unset or unreadable. */
    public static String g(String key) {
        try {
            Object v = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return v == null ? "" : v.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }
}
