// Stand-in for Glide (not served here): DefaultImageHeaderParser.Reader, reads an image header byte by byte.
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

/** Header reader: h() reads a big-endian 16-bit value, m() one unsigned byte, s() up to n bytes, skip() skips bytes. */
public interface k_2 {
    int h() throws IOException;

    short m() throws IOException;

    int s(int byteCount, byte[] buffer) throws IOException;

    long skip(long total) throws IOException;
}
