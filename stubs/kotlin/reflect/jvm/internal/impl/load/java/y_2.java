// Stand-in for Kotlin reflection (not served here): per-annotation nullability states.
package kotlin.reflect.jvm.internal.impl.load.java;

/** Source of nullability annotation states; a() gives the current state. */
public interface y_2 {
    Object a();
}
