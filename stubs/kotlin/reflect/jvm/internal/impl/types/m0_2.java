// Stand-in for Kotlin reflection (not served here): a type substitution.
package kotlin.reflect.jvm.internal.impl.types;

/** Replaces the projections of some type constructors; g gives null where it replaces nothing. */
public abstract class m0_2 {
    public o0_2 g(k0_2 key) { return null; }
}
