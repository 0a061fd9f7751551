// Stand-in for ExoPlayer's ParsableByteArray (not served here): byte array with a read position.
package bb;

/** Bytes in a with a read position; big-endian readers. */
public class x {
    public byte[] a;
    private int position;

    public x(int limit) { a = new byte[limit]; }

    /** Sets the read position. */
    public void G(int position) { this.position = position; }

    /** Skips bytes. */
    public void H(int bytes) { position += bytes; }

    /** Reads an unsigned 24-bit integer. */
    public int x() {
        int v = (a[position] & 0xFF) << 16 | (a[position + 1] & 0xFF) << 8 | (a[position + 2] & 0xFF);
        position += 3;
        return v;
    }

    /** Reads a synchsafe integer (7 bits of each of 4 bytes). */
    public int u() {
        int v = 0;
        for (int i = 0; i < 4; i++) v = (v << 7) | (a[position++] & 0x7F);
        return v;
    }
}
