// Stand-in for Guava internals (not served here): cache segment that records reads.
package com.google.common.cache;

import java.util.ArrayList;
import java.util.List;

/** Cache part whose recorder d keeps the values passed through it. */
@org.jspecify.annotations.NullUnmarked
public class u_2 {
    public final Recorder d = new Recorder();

    /** Keeps recorded values in order. */
    public static class Recorder {
        public final List<Object> values = new ArrayList<>();

        public void m(Object value) { values.add(value); }
    }
}
