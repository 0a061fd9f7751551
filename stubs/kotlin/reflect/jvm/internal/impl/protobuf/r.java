// Stand-in for Kotlin reflection (not served here): an enum value of a protobuf message.
package kotlin.reflect.jvm.internal.impl.protobuf;

/** A protobuf enum value with its wire number. */
public interface r {
    int getNumber();
}
