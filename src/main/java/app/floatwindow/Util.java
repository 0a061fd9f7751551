package app.floatwindow;

/** Small general helpers. */
public final class Util {
    private Util() {}

    /** Null-safe equality. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
