// Stand-in for ZXing's BitMatrix (not served here): a 2D matrix of bits.
package kc;

/** Bit matrix of width c and height d; c(x, y) reads a bit. */
public class b_2 {
    public final int c;
    public final int d;
    private final int rowSize;
    private final int[] bits;

    public b_2(int width, int height) {
        c = width;
        d = height;
        rowSize = (width + 31) / 32;
        bits = new int[rowSize * height];
    }

    /** Whether the bit at (x, y) is set (black). */
    public boolean c(int x, int y) {
        return ((bits[y * rowSize + (x / 32)] >>> (x & 31)) & 1) != 0;
    }

    /** Sets the bit at (x, y). */
    public void g(int x, int y) {
        bits[y * rowSize + (x / 32)] |= 1 << (x & 31);
    }
}
