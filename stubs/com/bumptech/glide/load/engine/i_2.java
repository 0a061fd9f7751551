// Stand-in for Glide (not served here): a resource loader built from a cache and a source.
package com.bumptech.glide.load.engine;

/** Pairs a memory cache with a data source. */
public class i_2 {
    public final m_2 cache;
    public final Object source;

    public i_2(m_2 cache, Object source) {
        this.cache = cache;
        this.source = source;
    }
}
