// Stand-in for Kotlin reflection's TypeSubstitution (obfuscated, not served here).
package xf;

/** A substitution of types applied when copying a descriptor. */
public interface u_2 {
}
