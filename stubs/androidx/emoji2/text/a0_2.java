// Stand-in for androidx.emoji2 library (not served here): a0_2, the emoji metadata repository.
package androidx.emoji2.text;

import android.graphics.Typeface;

/** The emoji font's typeface together with its metadata list. */
public class a0_2 {
    public final Typeface typeface;
    public final y_2 metadata;

    public a0_2(Typeface typeface, y_2 metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
