// Stand-in for Kotlin reflection (not served here): a lazily loaded Java package fragment.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

/** Java package fragment; v lazily yields its map of binary classes, keyed by name. */
public class r {
    /** Properties read through a0_2.i: z[0] is the binary class map. */
    public static final String[] z = {"binaryClasses"};
    public final kotlin.jvm.functions.Function0<? extends java.util.Map<?, ?>> v;
    private final String fqName;

    public r(String fqName, kotlin.jvm.functions.Function0<? extends java.util.Map<?, ?>> v) { this.fqName = fqName; this.v = v; }

    @Override public String toString() { return "Lazy Java package fragment: " + fqName; }
}
