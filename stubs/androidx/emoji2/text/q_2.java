// Stand-in for androidx.emoji2 library (not served here): q_2.
package androidx.emoji2.text;

/** q_2 callback interface. */
public interface q_2 {
}
