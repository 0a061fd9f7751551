// Stand-in for Kotlin reflection (not served here): source element of a declaration.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** The source a declaration came from; k stands for "no source". */
public interface m0_2 {
    m0_2 k = new m0_2() {
        @Override public String toString() { return "NO_SOURCE"; }
    };
}
