/*
 * Builds exponent and log tables once in the constructor. Multiplication and inversion are then
 * table lookups, and addition is XOR.
 */
package galois;

/** Arithmetic in GF(2^8) (QR code field, primitive polynomial 0x11D). */
public final class GaloisField {
    public static final GaloisField smallField = new GaloisField(0x11D, 256);

    public final int size;
    private final int[] exp;
    private final int[] log;

    public GaloisField(int primitive, int size) {
        this.size = size;
        exp = new int[size];
        log = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            exp[i] = x;
            x <<= 1;
            // Reduces the value when the shift leaves the field. Example with 0x11D and size 256:
            // 0x80 shifts to 0x100, and XOR with 0x11D gives 0x1D.
            if (x >= size) x = (x ^ primitive) & (size - 1);
        }
        // Stops at size-1 because the powers repeat with that period.
        for (int i = 0; i < size - 1; i++) log[exp[i]] = i;
    }

    public int exp(int a) {
        return exp[a];
    }

    public int log(int a) {
        if (a == 0) throw new IllegalArgumentException("log(0)");
        return log[a];
    }

    public int inverse(int a) {
        if (a == 0) throw new ArithmeticException("inverse(0)");
        // Relies on a times a^(size-1-log a) being a^(size-1), which is 1.
        return exp[size - log[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // Exponents add modulo size-1, the order of the field's nonzero elements.
        return exp[(log[a] + log[b]) % (size - 1)];
    }

    public static int add(int a, int b) {
        return a ^ b;
    }
}
