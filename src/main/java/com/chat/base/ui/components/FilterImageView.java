/*
 * Draws an ImageView's content clipped to a rounded rectangle whose corner radii setCorners
 * stores, then an optional light grey border whose width setStrokeWidth sets. Both setters only
 * store values and invalidate, so they can be called in any order. onDraw rebuilds the clip path
 * from the current size on every frame, so the corners follow any resize.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image view used for media covers in the picker; its corners can be rounded. */
public class FilterImageView extends ImageView {
    /**
     * Uses the layout Path.addRoundRect expects: an x,y radius pair per corner, clockwise from
     * top-left. For example, setCorners(8, 0, 0, 8) stores {8,8, 0,0, 0,0, 8,8}.
     */
    private final float[] radii = new float[8];
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    /**
     * True when any corner radius is above zero; when false, onDraw draws without clipping.
     */
    private boolean rounded;
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FilterImageView(Context context) { super(context); }
    public FilterImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Sets the corner radii in pixels: top-left, top-right, bottom-right, bottom-left (0 = square). */
    public void setCorners(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        int[] r = {topLeft, topRight, bottomRight, bottomLeft};
        rounded = false;
        for (int i = 0; i < 4; i++) {
            // Each corner gets the same x and y radius, so corners are circular arcs.
            radii[2 * i] = radii[2 * i + 1] = r[i];
            // A negative radius counts like zero here and does not turn rounding on.
            rounded |= r[i] > 0;
        }
        invalidate();
    }

    /** Width in pixels of a light grey border drawn around the image (0 = none). */
    public void setStrokeWidth(float width) {
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setColor(0xFFE0E0E0);
        stroke.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset on every draw, because the border step below shrinks bounds in place.
        bounds.set(0, 0, getWidth(), getHeight());
        if (!rounded) {
            super.onDraw(canvas);
        } else {
            clip.reset();
            clip.addRoundRect(bounds, radii, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
        // A new Paint has stroke width 0, so no border is drawn until setStrokeWidth is given a
        // positive width.
        float w = stroke.getStrokeWidth();
        if (w > 0) {
            // The stroke is centred on the path, so insetting by half the width keeps it inside
            // the view. For example, width 4 on a 100x100 view strokes the rectangle 2..98, with
            // the same corner radii as the clip.
            bounds.inset(w / 2, w / 2);
            clip.reset();
            clip.addRoundRect(bounds, radii, Path.Direction.CW);
            canvas.drawPath(clip, stroke);
        }
    }
}
