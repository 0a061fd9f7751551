// Stand-in for PictureSelector (not served here): passes the navigation bar height to a listener.
package com.luck.picture.lib.immersive;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

/** Immersive helpers. */
public final class ImmersiveManager {
    /** Receives the navigation bar height. */
    public interface OnNavigationHeightListener {
        void onHeight(View view, int height);
    }

    public static WindowInsetsCompat a(OnNavigationHeightListener listener, View view, WindowInsetsCompat insets) {
        if (listener != null) listener.onHeight(view, insets.getSystemWindowInsetBottom());
        return insets;
    }
}
