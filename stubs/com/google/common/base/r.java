// Stand-in for Guava internals (not served here): a one-argument function.
package com.google.common.base;

/** A function from A to B. */
@org.jspecify.annotations.NullUnmarked
public interface r<A extends @org.jspecify.annotations.Nullable Object, B extends @org.jspecify.annotations.Nullable Object> {
    /** Applies the function; by default the input is returned unchanged. */
    default @org.jspecify.annotations.Nullable Object apply_2(@org.jspecify.annotations.Nullable Object input) { return input; }
}
