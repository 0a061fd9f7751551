// Stand-in for Kotlin reflection (not served here): reflected mutable property with two receivers.
package kotlin.reflect.jvm.internal;

/** Reflected mutable property with two receivers. */
public class m0_2 extends i0_2 {
    public m0_2(e0_2 container, Object descriptor) { super(container, descriptor); }
}
