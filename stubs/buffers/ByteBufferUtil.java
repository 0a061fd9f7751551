// Stand-in for Glide (not served here): ByteBufferUtil.
package buffers;

import java.util.concurrent.atomic.AtomicReference;

/** Byte buffer helpers; BUFFER_REF keeps a temporary array for reuse. */
public final class ByteBufferUtil {
    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

    private ByteBufferUtil() {}
}
