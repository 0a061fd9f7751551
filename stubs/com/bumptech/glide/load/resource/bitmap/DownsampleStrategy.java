// Stand-in for Glide (not served here): how images are scaled down when decoded.
package com.bumptech.glide.load.resource.bitmap;

/** Downsampling mode; g is the option key it is stored under. */
public enum DownsampleStrategy {
    AT_LEAST, AT_MOST, CENTER_INSIDE, CENTER_OUTSIDE, FIT_CENTER, NONE;

    public static final v3.g_2 g = new v3.g_2("downsample");
}
