// Stand-in for Kotlin reflection (not served here): thrown when a message misses required fields.
package kotlin.reflect.jvm.internal.impl.protobuf;

/** Thrown when a built message lacks required fields. */
public class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException(Object message) { super("Message missing required fields: " + message); }
}
