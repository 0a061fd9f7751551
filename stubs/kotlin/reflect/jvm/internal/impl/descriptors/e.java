// Stand-in for Kotlin reflection (not served here): a class declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** A class declaration; q() gives its type constructor. */
public interface e extends ClassifierDescriptor {
    kotlin.reflect.jvm.internal.impl.types.TypeConstructor q();

    @Override default Object a() { return this; }
}
