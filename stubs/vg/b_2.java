// Stand-in for Kotlin reflection (not served here): a deserialized function declaration.
package vg;

/** A function declaration read from metadata; queries use the s_2 defaults. */
public class b_2 implements kotlin.reflect.jvm.internal.impl.descriptors.s_2 {
}
