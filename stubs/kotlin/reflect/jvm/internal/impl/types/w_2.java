// Stand-in for Kotlin reflection (not served here): a Kotlin type.
package kotlin.reflect.jvm.internal.impl.types;

/** A Kotlin type, made of its type constructor. */
public class w_2 {
    private final TypeConstructor constructor;

    public w_2(TypeConstructor constructor) { this.constructor = constructor; }

    /** The type's constructor. */
    public TypeConstructor S() { return constructor; }
}
