/*
 * Paints a card background as an anti-aliased rounded rectangle and reports the same shape as its
 * outline. Bounds changes flow through onBoundsChange into updateBounds, which may shrink the
 * rectangle by the shadow padding RoundRectShadow computes, so draw and getOutline both use that
 * shrunk rectangle.
 */
package cardview;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** Card background: a rounded rectangle of the card color, inset for padding/corners when asked. */
public class RoundRectDrawable extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public RoundRectDrawable(ColorStateList color, float radius) {
        this.radius = radius;
        // A null ColorStateList gives color 0, which paints nothing visible; only the default
        // color is used, so state changes don't recolor.
        paint.setColor(color == null ? 0 : color.getDefaultColor());
    }

    /** Recomputes the drawn rectangle from the given (or current) bounds. */
    public void updateBounds(Rect b) {
        // Passing null recomputes from the current bounds, for use after padding, radius or the
        // inset flags change.
        if (b == null) b = getBounds();
        bounds.set(b.left, b.top, b.right, b.bottom);
        if (insetForPadding) {
            float v = RoundRectShadow.calculateVerticalPadding(padding, radius, insetForRadius);
            float h = RoundRectShadow.calculateHorizontalPadding(padding, radius, insetForRadius);
            // Example: padding 4, radius 8, insetForRadius false gives v 6 and h 4, so 100 by 100
            // bounds shrink to 92 wide by 88 tall.
            bounds.inset(h, v);
        }
    }

    @Override
    protected void onBoundsChange(Rect b) {
        super.onBoundsChange(b);
        updateBounds(b);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline is rounded to whole pixels while the radius stays fractional.
        outline.setRoundRect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom), radius);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
