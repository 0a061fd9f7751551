// Stand-in for androidx.emoji2 library (not served here): d0_2.
package androidx.emoji2.text;

/** d0_2 (library internal; only referenced by type here). */
public class d0_2 {
}
