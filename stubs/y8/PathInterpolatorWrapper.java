// Stand-in for an animation library (not served here): interpolator wrapper with extra points.
package y8;

import android.view.animation.Interpolator;

/** Delegating interpolator; points holds optional keyframe fractions. */
public class PathInterpolatorWrapper implements Interpolator {
    public final Interpolator delegate;
    public float[] points;

    public PathInterpolatorWrapper(Interpolator delegate) {
        this.delegate = delegate;
    }

    @Override
    public float getInterpolation(float input) {
        return delegate.getInterpolation(input);
    }
}
