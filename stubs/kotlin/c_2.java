// Stand-in for the Kotlin standard library's Lazy under the obfuscated name the code calls.
package kotlin;

/** A value computed on first use. */
public interface c_2<T> extends Lazy<T> {
}
