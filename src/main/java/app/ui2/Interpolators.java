/*
 * Provides two shared decelerating curves for the sheet's animations, each delegating to the
 * interpolator it wraps.
 */
package app.ui2;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

/** The sheet's animation curves. */
public final class Interpolators implements TimeInterpolator {
    /**
     * Factor 1.5 slows the end more sharply than the default factor 1 used by DECELERATE.
     */
    public static final Interpolators DEFAULT = new Interpolators(new DecelerateInterpolator(1.5f));
    public static final Interpolators DECELERATE = new Interpolators(new DecelerateInterpolator());

    private final TimeInterpolator curve;

    private Interpolators(TimeInterpolator curve) {
        this.curve = curve;
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
