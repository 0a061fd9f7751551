// Stand-in for Kotlin reflection (not served here): lookup of protobuf enum values by number.
package kotlin.reflect.jvm.internal.impl.protobuf;

/** Maps wire numbers to enum values; l returns null for unknown numbers. */
public interface s_2<T extends r> {
    T l(int number);
}
