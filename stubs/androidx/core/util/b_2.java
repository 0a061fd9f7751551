// Stand-in for androidx.core (not served here): Pair.
package androidx.core.util;

/** Pair of values a and b. */
public class b_2<F, S> {
    public final F a;
    public final S b;

    public b_2(F a, S b) { this.a = a; this.b = b; }
}
