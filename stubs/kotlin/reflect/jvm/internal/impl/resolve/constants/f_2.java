// Stand-in for Kotlin reflection (not served here): a class literal value.
package kotlin.reflect.jvm.internal.impl.resolve.constants;

/** A class literal constant, e.g. String::class. */
public class f_2 {
    public final Object value;

    public f_2(Object value) { this.value = value; }
}
