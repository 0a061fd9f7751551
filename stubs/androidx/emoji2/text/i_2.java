// Stand-in for androidx.emoji2 library (not served here): i_2.
package androidx.emoji2.text;

/** i_2 (library internal; only referenced by type here). */
public class i_2 {
}
