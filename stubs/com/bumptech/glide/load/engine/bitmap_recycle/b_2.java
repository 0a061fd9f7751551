// Stand-in for Glide (not served here): a pool of reusable bitmaps.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

/** Bitmap pool: b/k get a bitmap, c returns one, m trims, o clears. */
public interface b_2 {
    Bitmap b(int width, int height, Bitmap.Config config);

    Bitmap k(int width, int height, Bitmap.Config config);

    void c(Bitmap bitmap);

    void m(int level);

    void o();
}
