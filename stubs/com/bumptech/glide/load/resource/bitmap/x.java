// Stand-in for Glide (not served here): rounded corners (obfuscated name).
package com.bumptech.glide.load.resource.bitmap;

/** Rounded-corner transformation. */
public class x extends RoundedCorners {
    public x(int radius) {
        super(radius);
    }
}
