// Stand-in for androidx.emoji2 library (not served here): e0_2.
package androidx.emoji2.text;

/** e0_2 (library internal; only referenced by type here). */
public class e0_2 {
}
