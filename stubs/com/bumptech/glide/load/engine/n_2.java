// Stand-in for Glide (not served here): listener of engine job completion.
package com.bumptech.glide.load.engine;

/** Engine job listener. */
public interface n_2 {
}
