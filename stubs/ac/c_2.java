// Stand-in for an obfuscated size library (not served here): a fixed pixel dimension.
package ac;

/** Dimension of a pixels. */
public final class c_2 extends d_2 {
    public final int a;

    public c_2(int a) { this.a = a; }

    @Override public boolean equals(Object o) { return o instanceof c_2 && ((c_2) o).a == a; }

    @Override public int hashCode() { return a; }

    @Override public String toString() { return "Pixels(" + a + ")"; }
}
