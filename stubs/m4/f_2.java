// Stand-in for Glide (not served here): Preconditions.
package m4;

/** Argument checks. */
public final class f_2 {
    private f_2() {}

    /** value, or a NullPointerException with message when it is null. */
    public static <T> T c(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
