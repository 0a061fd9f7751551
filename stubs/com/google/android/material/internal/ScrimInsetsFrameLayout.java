// Stand-in for Material Components (not served here): frame that draws a scrim over the window inset areas.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Frame that paints c over the inset areas in d. */
public class ScrimInsetsFrameLayout extends android.widget.FrameLayout {
    public Drawable c;
    public Rect d;

    public ScrimInsetsFrameLayout(Context context) { super(context); }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Called when the insets change; subclasses react. */
    public void e(androidx.core.view.r2_2 insets) {}

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (d == null || c == null) return;
        int w = getWidth(), h = getHeight();
        c.setBounds(0, 0, w, d.top); c.draw(canvas);
        c.setBounds(0, h - d.bottom, w, h); c.draw(canvas);
        c.setBounds(0, d.top, d.left, h - d.bottom); c.draw(canvas);
        c.setBounds(w - d.right, d.top, w, h - d.bottom); c.draw(canvas);
    }
}
