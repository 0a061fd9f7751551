// Stand-in for Material Components (not served here): behavior animating an expand/collapse transformation.
package com.google.android.material.transformation;

import android.animation.AnimatorSet;

/** Expandable transformation; d is the running animation. */
public class ExpandableTransformationBehavior {
    public AnimatorSet d;
}
