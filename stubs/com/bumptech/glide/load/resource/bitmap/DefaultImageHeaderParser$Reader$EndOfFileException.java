// Stand-in for Glide (not served here): end of stream while reading an image header.
package com.bumptech.glide.load.resource.bitmap;

/** Thrown when an image header read hits the end of the stream. */
public class DefaultImageHeaderParser$Reader$EndOfFileException extends RuntimeException {
    public DefaultImageHeaderParser$Reader$EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
