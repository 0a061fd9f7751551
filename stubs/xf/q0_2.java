// Stand-in for Kotlin reflection's ValueParameterDescriptorImpl (obfuscated, not served here).
package xf;

/** A value parameter; v is its vararg element type, g1() whether it declares a default value. */
public class q0_2 implements kotlin.reflect.jvm.internal.impl.descriptors.t0_2 {
    public Object v;
    private final boolean declaresDefault;

    public q0_2(boolean declaresDefault, Object varargElementType) {
        this.declaresDefault = declaresDefault;
        this.v = varargElementType;
    }

    public boolean g1() { return declaresDefault; }
}
