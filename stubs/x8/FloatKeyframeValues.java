// Stand-in for an animation library (not served here): Float keyframe track.
package x8;

import app.ui2.AnimatedProperty;

/** Float keyframe track. */
public class FloatKeyframeValues extends KeyframeValues {
    public FloatKeyframeValues(float[] fractions, AnimatedProperty property, Float[] values) {
        super(fractions, property, values);
    }
}
