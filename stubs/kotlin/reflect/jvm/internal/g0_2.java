// Stand-in for Kotlin reflection (not served here): reflected function bound to its container.
package kotlin.reflect.jvm.internal;

/** Reflected function: the container and the function descriptor it was built from. */
public class g0_2 {
    public final e0_2 container;
    public final Object descriptor;

    public g0_2(e0_2 container, Object descriptor) { this.container = container; this.descriptor = descriptor; }

    @Override public String toString() { return "fun " + descriptor; }
}
