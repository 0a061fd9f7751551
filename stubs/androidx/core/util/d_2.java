// Stand-in for androidx.core (not served here): Preconditions.
package androidx.core.util;

/** Argument and state checks. */
public final class d_2 {
    private d_2() {}

    public static void a(String message, boolean ok) { if (!ok) throw new IllegalArgumentException(message); }

    public static void g(String message, boolean ok) { if (!ok) throw new IllegalStateException(message); }

    public static int d(int value) { if (value < 0) throw new IllegalArgumentException(); return value; }
}
