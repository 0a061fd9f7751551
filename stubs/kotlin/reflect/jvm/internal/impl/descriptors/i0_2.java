// Stand-in for Kotlin reflection (not served here): a property getter or setter.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** A property accessor, rendered like a function. */
public interface i0_2 extends s_2 {
}
