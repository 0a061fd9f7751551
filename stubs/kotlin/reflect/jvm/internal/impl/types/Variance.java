// Stand-in for Kotlin reflection (not served here): the variance of a projection.
package kotlin.reflect.jvm.internal.impl.types;

/** in, out or invariant. */
public enum Variance {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
