// Stand-in for Kotlin reflection (not served here): any declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** A declaration (class, function, property, ...). */
public interface k_2 {
}
