// Stand-in for an animation library (not served here): Integer keyframe track.
package x8;

import app.ui2.AnimatedProperty;

/** Integer keyframe track. */
public class IntKeyframeValues extends KeyframeValues {
    public IntKeyframeValues(float[] fractions, AnimatedProperty property, Integer[] values) {
        super(fractions, property, values);
    }
}
