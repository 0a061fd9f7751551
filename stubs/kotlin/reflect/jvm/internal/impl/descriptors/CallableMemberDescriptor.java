// Stand-in for Kotlin reflection (not served here): a callable member of a class or package.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** A callable member (function or property). */
public interface CallableMemberDescriptor {
    /** How the member came to be. */
    enum Kind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }
}
