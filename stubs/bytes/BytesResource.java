// Stand-in for Glide (not served here): BytesResource.
package bytes;

import com.bumptech.glide.load.engine.Resource;

/** A resource of bytes. */
public final class BytesResource implements Resource<byte[]> {
    private final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }
}
