// Stand-in for Material Components (not served here): behavior that hides a bottom view while scrolling.
package com.google.android.material.behavior;

import android.animation.Animator;

/** Hides a bottom view on scroll; u is the running animator. */
public class HideBottomViewOnScrollBehavior {
    public Animator u;
}
