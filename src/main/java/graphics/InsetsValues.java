/*
 * Immutable holder of four integer insets, compared field by field; NONE is the shared all-zero
 * value, and equals and hashCode agree, so equal insets behave as one hash key.
 */
package graphics;

/** Four inset values; NONE is all zero. */
public final class InsetsValues {
    public static final InsetsValues NONE = new InsetsValues(0, 0, 0, 0);
    public final int left, top, right, bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InsetsValues)) return false;
        InsetsValues v = (InsetsValues) o;
        return left == v.left && top == v.top && right == v.right && bottom == v.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the fields in left, top, right, bottom order with multiplier 31; for (1,2,3,4) it
        // gives ((31+2)*31+3)*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
