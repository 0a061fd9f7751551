// Stand-in for Glide (not served here): buffered input stream state.
package com.bumptech.glide.load.resource.bitmap;

/** Recyclable buffered stream: c is the buffer, e the mark limit. */
public class w_2 {
    public volatile byte[] c = new byte[65536];
    public int e;
}
