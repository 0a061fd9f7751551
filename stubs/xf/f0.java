// Stand-in for Kotlin reflection's PropertyAccessorDescriptor (obfuscated, not served here).
package xf;

/** A getter or setter; g1() gives its property. */
public interface f0 {
    h0_2 g1();
}
