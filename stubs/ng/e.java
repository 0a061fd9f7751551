// Stand-in for Kotlin reflection (not served here): DescriptorUtils.
package ng;

/** Descriptor helpers. */
public final class e {
    private e() {}

    /** Whether the descriptor is a companion object. */
    public static boolean l(Object descriptor) {
        return descriptor instanceof xf.y_2 && ((xf.y_2) descriptor).r();
    }
}
