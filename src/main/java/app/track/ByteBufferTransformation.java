/*
 * Depending on kind, either passes a resource through unchanged or turns an animated drawable into
 * its raw encoded bytes. For kind 0 transform returns its argument. For any other kind it reads
 * the decoder data behind the GifDrawable's frame loader and returns those bytes in a new
 * BytesResource. The decoder buffer is read only through read-only views, so its position and
 * contents stay as the decoder left them.
 */
package app.track;

import buffers.ByteBufferUtil;

import bytearray.SafeArray;

import bytes.BytesResource;

import com.bumptech.glide.load.engine.Resource;

import gif.GifDrawable;
import gif.GifFrameLoader;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import load.Options;

public final class ByteBufferTransformation implements Transformation {
    /**
     * Shared pass-through instance: kind 0 makes transform return the resource it was given.
     */
    public static final ByteBufferTransformation IDENTITY = new ByteBufferTransformation(0);
    public final int kind;

    public ByteBufferTransformation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        switch (this.kind) {
            case 0:
                return resource;
            default:
                GifDrawable gifDrawable = (GifDrawable) resource.get();
                ByteBuffer asReadOnlyBuffer = ((GifFrameLoader) gifDrawable.state.frameLoader).gifDecoder.rawData.asReadOnlyBuffer();
                AtomicReference bufferRef = ByteBufferUtil.BUFFER_REF;
                SafeArray safeArray = null;
                if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
                    byte[] array = asReadOnlyBuffer.array();
                    int arrayOffset = asReadOnlyBuffer.arrayOffset();
                    safeArray = new SafeArray(array, arrayOffset, asReadOnlyBuffer.limit());
                }
                byte[] bytes;
                // Reuse the backing array only when it covers the whole buffer, otherwise copy
                if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
                    bytes = asReadOnlyBuffer.array();
                } else {
                    // A second view has its own position, so rewinding it to 0 and reading limit
                    // bytes copies the data without moving the first view; a limit of 100 gives a
                    // 100-byte array.
                    ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
                    bytes = new byte[asReadOnlyBuffer2.limit()];
                    ((Buffer) asReadOnlyBuffer2).position(0);
                    asReadOnlyBuffer2.get(bytes);
                }
                return new BytesResource(bytes);
        }
    }
}
