// Stand-in for AndroidX emoji2 (not served here): a TextView that would draw emoji with the bundled font.
package androidx.emoji2.widget;

import android.content.Context;
import android.widget.TextView;

public class EmojiTextView extends TextView {
    public EmojiTextView(Context context) {
        super(context);
    }
}
