// Stand-in for an obfuscated size library (not served here): one dimension of a requested size.
package ac;

/** A size dimension: either a pixel count (c_2) or an original-size marker (a_2). */
public abstract class d_2 {
}
