// Stand-in for ExoPlayer's Assertions/ParserException helpers (not served here).
package bb;

/** Argument checks. */
public final class a_2 {
    private a_2() {}

    /** Throws IllegalArgumentException with message unless condition holds. */
    public static void g(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
