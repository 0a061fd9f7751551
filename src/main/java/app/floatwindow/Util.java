package app.floatwindow;

/** Small general helpers. */
public final class Util {
    /** The device's API level. */
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    private Util() {}

    /** Null-safe equality. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
