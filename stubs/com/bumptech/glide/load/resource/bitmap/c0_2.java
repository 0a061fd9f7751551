// Stand-in for Glide (not served here): media data source reading from a ByteBuffer.
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaDataSource;
import java.nio.ByteBuffer;

/** MediaDataSource over a ByteBuffer. */
public class c0_2 extends MediaDataSource {
    final ByteBuffer buffer;

    public c0_2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) return -1;
        int n = (int) Math.min(size, buffer.limit() - position);
        ByteBuffer dup = buffer.duplicate();
        dup.position((int) position);
        dup.get(out, offset, n);
        return n;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
