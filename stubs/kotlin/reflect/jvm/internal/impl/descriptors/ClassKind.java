// Stand-in for Kotlin reflection (not served here): kind of a class declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** The kind of a class declaration. */
public enum ClassKind {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT;

    /** True for objects and enum entries, which have exactly one instance. */
    public boolean isSingleton() { return this == OBJECT || this == ENUM_ENTRY; }
}
