// Stand-in for Telegram's RLottieImageView (not served here): an image view for animations.
package org.telegram.ui.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Animated image view; shows still images here. */
public class RLottieImageView extends ImageView {
    public RLottieImageView(Context context) {
        super(context);
    }

    public RLottieImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
