// Stand-in for Glide (not served here): a simple keyed memory cache.
package com.bumptech.glide.load.engine;

import java.util.LinkedHashMap;

/** Memory cache of resources by key. */
public class m_2 extends LinkedHashMap<Object, Object> {
}
