// Stand-in for Glide (not served here): image header parser marker.
package com.bumptech.glide.load.resource.bitmap;

/** Image header parser marker. */
public interface k_2 {
}
