// Stand-in for Glide (not served here): center-crop transformation (square crop of the middle).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

/** Center crop to a square. */
public class h_2 implements v3.k_2 {
    @Override
    public Bitmap transform(Bitmap s) {
        int size = Math.min(s.getWidth(), s.getHeight());
        return Bitmap.createBitmap(s, (s.getWidth() - size) / 2, (s.getHeight() - size) / 2, size, size);
    }
}
