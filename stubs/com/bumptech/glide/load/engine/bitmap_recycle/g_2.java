// Stand-in for Glide (not served here): a pool of byte arrays.
package com.bumptech.glide.load.engine.bitmap_recycle;

/** Array pool: d(size, type) gives an array of at least size. */
public interface g_2 {
    Object d(int size, Class<?> arrayClass);

    /** Returns an array to the pool; by default it is left to the garbage collector. */
    default void j(Object array) {}

    /** Hides what the object shows (a bubble popup's overlay); nothing by default. */
    default void b() {}
}
