// Stand-in for Glide (not served here): load options.
package app.options;

/** Options of one load. */
public final class Options {
}
