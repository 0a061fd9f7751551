// Stand-in for androidx.emoji2 library (not served here): d0_2, the metadata of one emoji.
package androidx.emoji2.text;

/** d0_2: emoji metadata; c holds its flag bits (4 = has no glyph, so no span is added). */
public class d0_2 {
    public int c;
}
