// Stand-in for androidx.emoji2 library (not served here): e0_2, the span that draws one emoji.
package androidx.emoji2.text;

/** e0_2: emoji span bound to its metadata. */
public class e0_2 {
    public final d0_2 metadata;

    public e0_2() { this(null); }

    public e0_2(d0_2 metadata) { this.metadata = metadata; }
}
