// Stand-in for Kotlin reflection (not served here): a package fragment.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** A package fragment, identified by its package name. */
public class b0_2 {
    public final Object fqName;

    public b0_2(Object fqName) { this.fqName = fqName; }
}
