// Stand-in for Kotlin reflection (not served here): reflected mutable property without receivers.
package kotlin.reflect.jvm.internal;

/** Reflected mutable property with no receiver. */
public class i0_2 extends x0_2 {
    public i0_2(e0_2 container, Object descriptor) { super(container, descriptor); }

    @Override public String toString() { return "var " + descriptor; }
}
