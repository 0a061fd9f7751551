// Stand-in for Kotlin reflection (not served here): a concrete parameter declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** A parameter declaration that knows whether it declares a default value. */
public class q0_2 implements t0_2 {
    /** Vararg element type, or null when not a vararg parameter. */
    public Object v;
    private final boolean declaresDefault;

    public q0_2(boolean declaresDefault) { this.declaresDefault = declaresDefault; }

    /** Whether the parameter declares a default value. */
    public boolean g1() { return declaresDefault; }

    /** The declaration that contains this one, when known. */
    public Object container;

    /** The containing declaration. */
    public Object i_4() { return container; }
}
