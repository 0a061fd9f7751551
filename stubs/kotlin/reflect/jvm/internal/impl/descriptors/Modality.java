// Stand-in for Kotlin reflection (not served here): modality of a declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** Modality of a declaration. */
public enum Modality { FINAL, SEALED, OPEN, ABSTRACT }
