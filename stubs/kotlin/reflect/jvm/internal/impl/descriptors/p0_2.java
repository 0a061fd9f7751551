// Stand-in for Kotlin reflection (not served here): a type alias declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** A type alias declaration. */
public interface p0_2 {
}
