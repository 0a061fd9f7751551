/*
 * Converts Surface rotation constants to clockwise degrees.
 */
package app.rotation;

import android.view.Surface;

/** Display rotations as degrees. */
public final class RotationUtil {
    private RotationUtil() {}

    /** Surface.ROTATION_0 / 90 / 180 / 270 → 0 / 90 / 180 / 270. */
    public static int toDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            case Surface.ROTATION_0: return 0;
            // Any value outside the four Surface constants fails fast instead of mapping to a
            // guessed angle; for example, 4 throws here.
            default: throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
    }
}
