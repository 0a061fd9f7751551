// Stand-in for Material Components (not served here): holder of the running state animator.
package com.google.android.material.internal;

import android.animation.Animator;

/** State list animator holder: b is the running animator. */
public class z_2 {
    public Animator b;
}
