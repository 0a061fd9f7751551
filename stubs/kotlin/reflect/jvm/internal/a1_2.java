// Stand-in for Kotlin reflection (not served here): reflected read-only property with one receiver.
package kotlin.reflect.jvm.internal;

/** Reflected read-only property with one receiver. */
public class a1_2 extends x0_2 {
    public a1_2(e0_2 container, Object descriptor) { super(container, descriptor); }
}
