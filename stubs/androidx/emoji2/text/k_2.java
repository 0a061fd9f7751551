// Stand-in for androidx.emoji2 library (not served here): k_2, the loader of the emoji metadata.
package androidx.emoji2.text;

/** Loads the emoji metadata and reports to the callback. */
public interface k_2 {
    void a(n_2 callback);
}
