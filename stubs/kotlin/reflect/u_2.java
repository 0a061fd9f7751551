// Stand-in for Kotlin reflection (not served here): a read-only one-receiver property reference.
package kotlin.reflect;

/** Handle on a read-only property of one receiver, backed by a real Kotlin property reference. */
public class u_2 {
    public final KProperty1<Object, Object> property;

    public u_2(KProperty1<Object, Object> property) { this.property = property; }
}
