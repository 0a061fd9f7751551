// Stand-in for androidx.emoji2 library (not served here): h_2, the font-request emoji config.
package androidx.emoji2.text;

import android.content.Context;

/** Emoji config whose metadata loader b fetches the font from the device's font provider. */
public class h_2 {
    public final k_2 b;

    public h_2(Context context) {
        this.b = new w_2(context);
    }
}
