// Stand-in for Kotlin reflection (not served here): a lazily resolved Java type parameter.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

/** Type parameter declared in Java source, resolved on demand. */
public class g0_2 extends kotlin.reflect.jvm.internal.impl.descriptors.q0_2 {
    public g0_2() { super(false); }
}
