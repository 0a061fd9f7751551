// Stand-in for an animation library (not served here): one property's keyframe track.
package x8;

import app.ui2.AnimatedProperty;

/** Keyframe track: fractions paired with values for one property. */
public class KeyframeValues {
    public final float[] fractions;
    public final AnimatedProperty property;
    public final Object[] values;

    public KeyframeValues(float[] fractions, AnimatedProperty property, Object[] values) {
        this.fractions = fractions;
        this.property = property;
        this.values = values;
    }
}
