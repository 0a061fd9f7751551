// Stand-in for Glide (not served here): a decoded resource.
package com.bumptech.glide.load.engine;

/** Resource wrapper; get() returns the value. */
public interface y_2<T> {
    T get();
}
