// Stand-in for Kotlin reflection (not served here): a class, type alias or type parameter.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** A classifier; a() gives its original declaration. */
public interface ClassifierDescriptor {
    Object a();
}
