// Stand-in for Kotlin reflection (not served here): an unwrapped Kotlin type.
package kotlin.reflect.jvm.internal.impl.types;

/** A Kotlin type with nothing left to unwrap. */
public class x0_2 extends w_2 {
    public x0_2(TypeConstructor constructor) { super(constructor); }
}
