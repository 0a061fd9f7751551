// Stand-in for Material Components (not served here): toolbar placed at the bottom of the screen.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

/** Bottom app bar: y/z/A choose which insets pad it, F/G/H hold them, e/f are running animations. */
public class BottomAppBar extends android.widget.Toolbar {
    public boolean y;
    public boolean z;
    public boolean A;
    public int F;
    public int G;
    public int H;
    public Animator e;
    public Animator f;

    public BottomAppBar(Context context) { super(context); }

    public BottomAppBar(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Re-places the action menu. */
    public void m() { requestLayout(); }

    /** Re-places the floating button cut-out. */
    public void l() { invalidate(); }
}
