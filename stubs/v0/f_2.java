// Stand-in for androidx.core (not served here): Insets: four inset sizes.
package v0;

/** Insets in pixels: a left, b top, c right, d bottom (also readable as left/top/right/bottom). */
public final class f_2 {
    public static final f_2 e = new f_2(0, 0, 0, 0);

    public final int a;
    public final int b;
    public final int c;
    public final int d;
    /** The same sizes under their platform names. */
    public final int left, top, right, bottom;

    public f_2(int left, int top, int right, int bottom) {
        this.a = this.left = left;
        this.b = this.top = top;
        this.c = this.right = right;
        this.d = this.bottom = bottom;
    }

    /** Converts platform insets. */
    public static f_2 of(android.graphics.Insets insets) {
        return new f_2(insets.left, insets.top, insets.right, insets.bottom);
    }
}
