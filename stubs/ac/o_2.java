// Stand-in for an obfuscated size library (not served here): maps a requested dimension to the one to use.
package ac;

/** Dimension mapper. */
public interface o_2 {
    d_2 a(d_2 size);
}
