package gif;

import java.nio.ByteBuffer;

/** Source of a GIF's frames: the decoder holding the raw GIF bytes. */
public class FrameSource {
    /** Decoder state: the undecoded GIF data. */
    public static class Decoder {
        public ByteBuffer data;
    }

    public final Decoder decoder = new Decoder();
}
