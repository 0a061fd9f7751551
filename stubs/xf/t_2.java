// Stand-in for Kotlin reflection's ClassConstructorDescriptorImpl (obfuscated, not served here).
package xf;

/** A class constructor descriptor. */
public abstract class t_2 extends i_2 {
}
