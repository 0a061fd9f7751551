// Stand-in for Glide (not served here): what an encoder writes.
package com.bumptech.glide.load;

/** Encode strategy. */
public enum EncodeStrategy { SOURCE, TRANSFORMED, NONE }
