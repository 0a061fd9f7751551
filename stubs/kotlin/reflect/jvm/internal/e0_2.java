// Stand-in for Kotlin reflection (not served here): container (class or package) of reflected declarations.
package kotlin.reflect.jvm.internal;

/** A declaration container that reflected functions and properties belong to. */
public class e0_2 {
}
