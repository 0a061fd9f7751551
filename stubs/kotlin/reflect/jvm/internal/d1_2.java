// Stand-in for Kotlin reflection (not served here): reflected read-only property with two receivers.
package kotlin.reflect.jvm.internal;

/** Reflected read-only property with two receivers. */
public class d1_2 extends x0_2 {
    public d1_2(e0_2 container, Object descriptor) { super(container, descriptor); }
}
