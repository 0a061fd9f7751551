// Stand-in for Guava (not served here): q2_2, a list view whose B0() gives its elements as a list.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.List;

/** Wraps a list; B0() returns it. */
public class q2_2 {
    public final List<Object> items;

    public q2_2(List<?> items) {
        this.items = new ArrayList<>(items);
    }

    public List<Object> B0() {
        return items;
    }
}
