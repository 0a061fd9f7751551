// Stand-in for Kotlin stdlib internals (not served here): map helpers and lazy value access.
package kotlin.collections;

/** Map helpers: capacity for an expected size and reading lazily computed values. */
public final class a0_2 {
    private a0_2() {}

    /** Runs r on the main thread after delayMillis. */
    public static void w(Runnable r, long delayMillis) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    /** HashMap capacity that holds expectedSize entries without rehashing. */
    public static int n(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }

    /** The value of a lazy holder (Function0 or Lazy) read as the given property. */
    public static Object i(Object holder, Object property) {
        if (holder instanceof kotlin.jvm.functions.Function0) return ((kotlin.jvm.functions.Function0<?>) holder).invoke();
        if (holder instanceof kotlin.Lazy) return ((kotlin.Lazy<?>) holder).getValue();
        return holder;
    }
}
