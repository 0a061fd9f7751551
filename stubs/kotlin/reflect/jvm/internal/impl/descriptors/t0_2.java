// Stand-in for Kotlin reflection (not served here): a value parameter of a function.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** A value parameter of a function or constructor. */
public interface t0_2 {
}
