// Stand-in for Glide (not served here): a bitmap transformation.
package v3;

import android.graphics.Bitmap;

/** Transformation applied to a decoded bitmap. */
public interface k_2 {
    /** Returns the transformed bitmap (the input when nothing changes). */
    default Bitmap transform(Bitmap source) {
        return source;
    }
}
