// Stand-in for Kotlin reflection (not served here): reflected mutable property with one receiver.
package kotlin.reflect.jvm.internal;

/** Reflected mutable property with one receiver. */
public class k0_2 extends i0_2 {
    public k0_2(e0_2 container, Object descriptor) { super(container, descriptor); }
}
