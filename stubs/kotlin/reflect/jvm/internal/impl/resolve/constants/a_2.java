// Stand-in for Kotlin reflection (not served here): an annotation constant value.
package kotlin.reflect.jvm.internal.impl.resolve.constants;

/** A constant annotation argument wrapping one value. */
public class a_2 {
    public final Object value;

    public a_2(Object value) { this.value = value; }
}
