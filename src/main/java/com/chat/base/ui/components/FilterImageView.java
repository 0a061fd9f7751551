package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image view used for media covers in the picker; its corners can be rounded. */
public class FilterImageView extends ImageView {
    private final float[] radii = new float[8];
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private boolean rounded;

    public FilterImageView(Context context) { super(context); }
    public FilterImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Sets the corner radii in pixels: top-left, top-right, bottom-right, bottom-left (0 = square). */
    public void setCorners(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        int[] r = {topLeft, topRight, bottomRight, bottomLeft};
        rounded = false;
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = radii[2 * i + 1] = r[i];
            rounded |= r[i] > 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!rounded) { super.onDraw(canvas); return; }
        clip.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(bounds, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
