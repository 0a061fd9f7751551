// Stand-in for Kotlin reflection (not served here): the constructor of a type.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collection;

/** A type constructor: its supertypes and its classifier. */
public interface TypeConstructor {
    Collection<w_2> h();

    kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor a();
}
