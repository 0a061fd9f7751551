// Stand-in for Kotlin reflection (not served here): the key of a type substitution.
package kotlin.reflect.jvm.internal.impl.types;

/** A type constructor as a substitution key. */
public interface k0_2 {
}
