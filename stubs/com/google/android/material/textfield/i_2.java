// Stand-in for Material Components (not served here): end icon delegate that animates the icon.
package com.google.android.material.textfield;

import android.animation.Animator;
import android.animation.ValueAnimator;

/** End icon delegate: q() resets state, r is the icon animator. */
public class i_2 {
    public final ValueAnimator r = ValueAnimator.ofFloat(0f, 1f);
    public boolean shown;

    /** The dropdown field whose popup the icon follows. */
    public android.widget.AutoCompleteTextView h;
    /** Whether the icon is checked (popup open). */
    public boolean checked;
    /** The popup state last seen. */
    public boolean m;

    /** Sets the icon checked or not. */
    public void t(boolean checked) { this.checked = checked; }

    /** Marks the icon shown before the animator restarts. */
    public void q() { shown = true; }
}
