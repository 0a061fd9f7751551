/*
 * Grid of bytes stored row by row as bytes[y][x], so height rows of width cells, with accessors
 * taking x then y.
 */
package app.media;

/** A two-dimensional byte matrix, printed row by row as 0, 1 or blank. */
public final class Matrix {
    public final int width;
    public final int height;
    public final byte[][] bytes;

    public Matrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.bytes = new byte[height][width];
    }

    public byte get(int x, int y) {
        return bytes[y][x];
    }

    public void set(int x, int y, int value) {
        // Only the low eight bits are kept, so 257 is stored as 1.
        bytes[y][x] = (byte) value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(2 * width * height + 2);
        for (byte[] row : bytes) {
            for (byte b : row) {
                // Each cell takes two characters; values other than 0 and 1 print as two spaces.
                sb.append(b == 0 ? " 0" : b == 1 ? " 1" : "  ");
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
