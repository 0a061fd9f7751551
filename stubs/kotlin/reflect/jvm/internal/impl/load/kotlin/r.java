// Stand-in for Kotlin reflection (not served here): visitor of array annotation arguments.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

/** Receives the elements of an array annotation argument. */
public interface r {
}
