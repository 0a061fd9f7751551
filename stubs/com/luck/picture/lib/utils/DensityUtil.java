// Stand-in for PictureSelector (not served here): dp to px conversion.
package com.luck.picture.lib.utils;

import android.content.Context;

/** Density conversion. */
public final class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
