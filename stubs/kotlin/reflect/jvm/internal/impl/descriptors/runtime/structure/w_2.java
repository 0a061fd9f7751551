// Stand-in for Kotlin reflection (not served here): a Java type parameter seen through reflection.
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

/** A Java type variable as a reflected type parameter. */
public class w_2 {
    public final java.lang.reflect.TypeVariable<?> a;

    public w_2(java.lang.reflect.TypeVariable<?> a) { this.a = a; }
}
