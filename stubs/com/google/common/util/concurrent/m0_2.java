// Stand-in for Guava internals (not served here): a future whose completion can be listened to.
package com.google.common.util.concurrent;

/** A ListenableFuture of an untyped value. */
@org.jspecify.annotations.NullUnmarked
public interface m0_2 extends com.google.common.util.concurrent.ListenableFuture<Object> {
}
