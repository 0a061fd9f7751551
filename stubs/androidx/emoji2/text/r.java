// Stand-in for androidx.emoji2 library (not served here): r.
package androidx.emoji2.text;

/** r (library internal; only referenced by type here). */
public class r {
}
