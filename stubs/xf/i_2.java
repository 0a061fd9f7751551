// Stand-in for Kotlin reflection's ConstructorDescriptor (obfuscated, not served here).
package xf;

/** A constructor; Q tells whether it is the primary one. */
public abstract class i_2 implements kotlin.reflect.jvm.internal.impl.descriptors.s_2 {
    public boolean Q;

    /** Constructed class. */
    public abstract y_2 v();

    /** Containing class. */
    public abstract y_2 i();
}
