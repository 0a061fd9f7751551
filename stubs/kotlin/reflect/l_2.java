// Stand-in for Kotlin reflection (not served here): a mutable one-receiver property reference.
package kotlin.reflect;

/** Handle on a mutable property of one receiver, backed by a real Kotlin property reference. */
public class l_2 {
    public final KMutableProperty1<Object, Object> property;

    public l_2(KMutableProperty1<Object, Object> property) { this.property = property; }
}
