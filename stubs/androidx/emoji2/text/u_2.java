// Stand-in for androidx.emoji2 library (not served here): u_2.
package androidx.emoji2.text;

/** u_2 (library internal; only referenced by type here). */
public class u_2 {
}
