// Stand-in for ExoPlayer's extractor API (not served here): peekable input over a stream.
package g9;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Input that can peek ahead of its read position; p is the peek position relative to it. */
public class h_2 {
    private final InputStream in;
    private byte[] peekBuffer = new byte[8192];
    private int peekLength;
    public int p;

    public h_2(InputStream in) { this.in = in; }

    /** Makes sure length bytes after the peek position are buffered; false at end of input if allowed. */
    private boolean fill(int length, boolean allowEndOfInput) throws IOException {
        int need = p + length;
        if (need > peekBuffer.length) peekBuffer = Arrays.copyOf(peekBuffer, Math.max(need, peekBuffer.length * 2));
        while (peekLength < need) {
            int n = in.read(peekBuffer, peekLength, need - peekLength);
            if (n < 0) {
                if (allowEndOfInput && peekLength == p) return false;
                throw new EOFException();
            }
            peekLength += n;
        }
        return true;
    }

    /** Peeks length bytes into target at offset and advances the peek position. */
    public boolean l(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!fill(length, allowEndOfInput)) return false;
        System.arraycopy(peekBuffer, p, target, offset, length);
        p += length;
        return true;
    }

    /** Advances the peek position by length bytes. */
    public boolean a(int length, boolean allowEndOfInput) throws IOException {
        if (!fill(length, allowEndOfInput)) return false;
        p += length;
        return true;
    }
}
