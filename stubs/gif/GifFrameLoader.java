// Stand-in for Glide (not served here): GifFrameLoader.
package gif;

import java.nio.ByteBuffer;

/** Loads a GIF's frames through its decoder, which holds the raw GIF bytes. */
public class GifFrameLoader {
    public final Decoder gifDecoder;

    public GifFrameLoader(ByteBuffer rawData) {
        this.gifDecoder = new Decoder(rawData);
    }

    /** The GIF decoder. */
    public static final class Decoder {
        public final ByteBuffer rawData;

        Decoder(ByteBuffer rawData) {
            this.rawData = rawData;
        }
    }
}
