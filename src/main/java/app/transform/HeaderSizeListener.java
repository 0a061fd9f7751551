/*
 * Configures an ImageDecoder once the image header is read, so that the output can be scaled to a
 * requested size and kept out of hardware bitmaps.
 */
package app.transform;

import android.graphics.ImageDecoder;
import options.DecodeOptions;

/** Decodes an image at the requested size (when positive) and with the chosen allocator. */
public class HeaderSizeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final DecodeOptions options;

    public HeaderSizeListener(int width, int height, DecodeOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Scaling happens only when both sides are positive; a 0 or negative value on either side
        // keeps the image's own size.
        if (width > 0 && height > 0) decoder.setTargetSize(width, height);
        // Null options leave the decoder's default allocator.
        if (options != null && !options.allowHardwareConfig) decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
