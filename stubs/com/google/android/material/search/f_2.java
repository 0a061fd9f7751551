// Stand-in for Material (not served here): a touch listener (obfuscated) that takes the touches of the view it is set on.
package com.google.android.material.search;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch on its view, so none passes through. */
public final class f_2 implements View.OnTouchListener {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
