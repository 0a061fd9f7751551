// Stand-in for androidx.emoji2 library (not served here): q_2, the emoji processing callback.
package androidx.emoji2.text;

/** q_2: told about each emoji found in a text (c) and asked for the result at the end (a). */
public interface q_2 {
    default Object a() { return null; }

    default boolean c(CharSequence sequence, int start, int end, d0_2 metadata) { return false; }
}
