// Stand-in for Glide (not served here): callbacks of the downsampler.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.b_2;

/** Decode callbacks: e when bounds are read, b when decoding finished. */
public interface n_2 {
    void e();

    void b(Bitmap bitmap, b_2 pool);
}
