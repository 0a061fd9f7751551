// Stand-in for androidx.emoji2 library (not served here): g0_2.
package androidx.emoji2.text;

/** g0_2 (library internal; only referenced by type here). */
public class g0_2 {
}
