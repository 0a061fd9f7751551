// Stand-in for Kotlin reflection (not served here): a byte string joined from two halves.
package kotlin.reflect.jvm.internal.impl.protobuf;

/** Rope: the concatenation of a left (e) and right (f) byte string; d is its total size. */
public class e0_2 extends e {
    /** Minimum sizes of balanced ropes by depth (Fibonacci numbers). */
    public static final int[] s;

    static {
        java.util.ArrayList<Integer> l = new java.util.ArrayList<>();
        int a = 1, b = 1;
        while (b > 0) { l.add(b); int n = a + b; a = b; b = n; }
        l.add(Integer.MAX_VALUE);
        s = new int[l.size()];
        for (int i = 0; i < s.length; i++) s[i] = l.get(i);
    }

    public final e e;
    public final e f;
    public final int d;

    public e0_2(e left, e right) { this.e = left; this.f = right; this.d = left.size() + right.size(); }

    @Override public int size() { return d; }
    @Override public boolean l() { return false; }
}
