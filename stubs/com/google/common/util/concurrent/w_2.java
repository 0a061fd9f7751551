// Stand-in for Guava internals (not served here): logger used when closing resources.
package com.google.common.util.concurrent;

import java.util.logging.Logger;

/** Holds the logger that reports exceptions suppressed while closing. */
@org.jspecify.annotations.NullUnmarked
public final class w_2 {
    private w_2() {}

    public static final Logger a = Logger.getLogger("com.google.common.io.Closer");
}
