// Stand-in for Guava reflection internals (not served here): feature flags of the running Java version.
package com.google.common.reflect;

/** Whether type variables with unchanged bounds can be reused as they are. */
@org.jspecify.annotations.NullUnmarked
public final class u_2 {
    private u_2() {}

    public static final boolean a = true;
}
