// Stand-in for androidx.emoji2 library (not served here): y_2, the emoji metadata list read from a font.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

/** The metadata table of an emoji font; a(buffer) reads it from the mapped font file. */
public class y_2 {
    public final ByteBuffer buffer;

    public y_2(ByteBuffer buffer) { this.buffer = buffer; }

    /** Reads the metadata list of the font in buffer (kept as the font's bytes here). */
    public static y_2 a(ByteBuffer buffer) {
        return new y_2(buffer.duplicate());
    }
}
