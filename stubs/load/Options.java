// Stand-in for Glide (not served here): load options.
package load;

/** Options of one load. */
public final class Options {
}
