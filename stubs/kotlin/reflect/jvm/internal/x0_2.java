// Stand-in for Kotlin reflection (not served here): reflected read-only property without receivers.
package kotlin.reflect.jvm.internal;

/** Reflected read-only property with no receiver. */
public class x0_2 {
    public final e0_2 container;
    public final Object descriptor;

    public x0_2(e0_2 container, Object descriptor) { this.container = container; this.descriptor = descriptor; }

    @Override public String toString() { return "val " + descriptor; }
}
