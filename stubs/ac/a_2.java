// Stand-in for an obfuscated size library (not served here): a dimension that still holds its source value.
package ac;

/** Dimension carrying the pixel value a of its source. */
public final class a_2 extends d_2 {
    public final int a;

    public a_2(int a) { this.a = a; }
}
