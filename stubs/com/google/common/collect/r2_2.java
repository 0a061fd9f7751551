// Stand-in for Guava internals (not served here): builder of a multimap.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Multimap builder: keys in insertion order, each with its list of values. */
@org.jspecify.annotations.NullUnmarked
public class r2_2 {
    public final Map<Object, List<Object>> a = new LinkedHashMap<>();

    /** Adds one value under key. */
    public r2_2 e(Object key, Object value) {
        a.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        return this;
    }
}
