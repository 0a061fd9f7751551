/*
 * Builds a looping ObjectAnimator from per-property keyframe tables. putFloatKeyframes and
 * putIntKeyframes add tables to the values map, keyed by property name, setPath installs the
 * interpolator, and createAnimator turns each table into a PropertyValuesHolder whose keyframes
 * are rotated to begin at startIndex. Only the AnimationTarget constructor creates that map; the
 * other two store a DownloadManager in values and download data in the remaining fields.
 */
package app.download2;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import app.ui2.AnimatedProperty;
import x8.FloatKeyframeValues;
import x8.IntKeyframeValues;
import x8.KeyframeValues;
import y8.PathInterpolatorWrapper;
import z8.AnimationTarget;

public final class KeyframeAnimatorBuilder {
    public long duration;
    public Object interpolator;
    public final Object target;
    public final Object values;
    public int startIndex;

    /**
     * startIndex receives the id, target the directory, interpolator the file name and duration
     * the expected size.
     */
    public KeyframeAnimatorBuilder(DownloadManager downloadManager, int startIndex, String target, String interpolator, long duration) {
        this.values = downloadManager;
        this.startIndex = startIndex;
        this.target = target;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    /**
     * Animation setup: a 2000 ms duration, keyframe 0 as the start, an empty property map and the
     * object to animate.
     */
    public KeyframeAnimatorBuilder(AnimationTarget animationTarget) {
        this.duration = 2000L;
        this.startIndex = 0;
        this.values = new HashMap();
        this.target = animationTarget;
    }

    /**
     * Produces the same fields as the other download constructor, with the arguments in a
     * different order.
     */
    public KeyframeAnimatorBuilder(DownloadManager downloadManager, String target, String interpolator, int startIndex, long duration) {
        this.values = downloadManager;
        this.target = target;
        this.interpolator = interpolator;
        this.startIndex = startIndex;
        this.duration = duration;
    }

    /**
     * Wraps a PathInterpolator with control points (0.42, 0) and (0.58, 1) and attaches the given
     * points; createAnimator later casts the stored interpolator to Interpolator.
     */
    public void setPath(float... fArr) {
        PathInterpolatorWrapper pathInterpolatorWrapper = new PathInterpolatorWrapper(new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f));
        pathInterpolatorWrapper.points = fArr;
        this.interpolator = pathInterpolatorWrapper;
    }

    /**
     * Shifts each table so that startIndex lands at fraction 0 and adds the last fraction to any
     * negative result. With fractions {0, 0.5, 1} and startIndex 1: index 1 gives 0, index 2 gives
     * 0.5, index 3 reads index 0 and gives -0.5 + 1 = 0.5.
     */
    public ObjectAnimator createAnimator() {
        Object obj;
        PropertyValuesHolder [] propertyValuesHolders = new PropertyValuesHolder[((HashMap) this.values).size()];
        int holderIndex = 0;
        Iterator it = ((HashMap) this.values).entrySet().iterator();
        while (true) {
            // obj is reassigned on each pass but always equals target, the object the animator
            // drives.
            obj = this.target;
            if (!it.hasNext()) {
                break;
            }
            KeyframeValues kf = (KeyframeValues) ((Map.Entry) it.next()).getValue();
            Keyframe [] keyFrames = new Keyframe[kf.fractions.length];
            // startIndex must be less than each table's length, or this read throws.
            float interFraction = kf.fractions[this.startIndex];
            int firstI = this.startIndex;
            // Runs values.length times; the put methods keep that equal to fractions.length, which
            // sizes keyFrames.
            while (firstI < this.startIndex + kf.values.length) {
                float kv = (kf.fractions[firstI % kf.values.length] - interFraction);
                if (kv < 0.0f) {
                    kv += kf.fractions[kf.fractions.length - 1];
                }
                // Int and float tables get typed keyframes; any other KeyframeValues falls back to
                // Keyframe.ofObject.
                if (kf instanceof IntKeyframeValues) {
                    keyFrames[firstI - this.startIndex] = Keyframe.ofInt(kv, ((Integer) kf.values[firstI % kf.values.length]).intValue());
                } else if (kf instanceof FloatKeyframeValues) {
                    keyFrames[firstI - this.startIndex] = Keyframe.ofFloat(kv, ((Float) kf.values[firstI % kf.values.length]).floatValue());
                } else {
                    keyFrames[firstI - this.startIndex] = Keyframe.ofObject(kv, kf.values[firstI % kf.values.length]);
                }
                firstI++;
            }
            propertyValuesHolders[holderIndex] = PropertyValuesHolder.ofKeyframe(kf.property, keyFrames);
            holderIndex++;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(obj, propertyValuesHolders);
        animator.setDuration(this.duration);
        // -1 is ValueAnimator.INFINITE, so the animation loops until it is cancelled; a null
        // interpolator gives linear timing.
        animator.setRepeatCount(-1);
        animator.setInterpolator((Interpolator) this.interpolator);
        return animator;
    }

    /**
     * Rejects unequal lengths with IllegalStateException; putting a second table for the same
     * property name replaces the first.
     */
    public void putFloatKeyframes(float[] fra, AnimatedProperty property, Float[] values) {
        if (fra.length != values.length) {
            throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]", fra.length, values.length));
        }
        ((HashMap) this.values).put(property.getName(), new FloatKeyframeValues(fra, property, values));
    }

    /**
     * Integer counterpart of putFloatKeyframes, producing int keyframes in createAnimator.
     */
    public void putIntKeyframes(float[] fra, AnimatedProperty property, Integer[] values) {
        if (fra.length != values.length) {
            throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]", fra.length, values.length));
        }
        ((HashMap) this.values).put(property.getName(), new IntKeyframeValues(fra, property, values));
    }
}
