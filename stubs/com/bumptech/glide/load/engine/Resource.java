// Stand-in for Glide (not served here): a loaded resource.
package com.bumptech.glide.load.engine;

/** A decoded resource handed between Glide's stages. */
public interface Resource<Z> {
    /** The resource itself. */
    Z get();
}
