// Stand-in for Kotlin reflection (not served here): an immutable byte string.
package kotlin.reflect.jvm.internal.impl.protobuf;

/** Immutable sequence of bytes; leaves hold bytes, ropes join two strings. */
public abstract class e {
    /** Number of bytes. */
    public abstract int size();

    /** True for leaf strings that hold their bytes directly. */
    public abstract boolean l();
}
