/*
 * Draws a round check box at a set size in dp. When checked, it draws an optional filled circle in
 * the checked colour under the check drawable, tinted if check colours were set. When unchecked,
 * it draws an optional border ring. Each setter stores its value and asks for a redraw, or for a
 * new layout when the size changes.
 */
package com.chat.base.ui.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/** Round check box: draws a bordered circle, filled with the check drawable when checked. */
public class CheckBox extends View {
    public boolean checked;
    public Drawable checkedDrawable;
    public ObjectAnimator checkAnimator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBackground;
    private boolean hasBorder;
    private float strokeWidth = 2f;
    private int borderColor = 0xFF999999;
    private int checkedColor = 0xFF0000FF;
    private PorterDuffColorFilter checkColorFilter;
    private int sizeDp = 22;

    public CheckBox(Context context) { super(context); }
    public CheckBox(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCheckDrawable(Context context, int resId) { checkedDrawable = context.getDrawable(resId); invalidate(); }
    public void setDrawBackground(boolean draw) { drawBackground = draw; invalidate(); }
    public void setHasBorder(boolean border) { hasBorder = border; invalidate(); }
    public void setStrokeWidth(float width) { strokeWidth = width; invalidate(); }
    public void setBorderColor(int color) { borderColor = color; invalidate(); }
    public void setSize(int dp) { sizeDp = dp; requestLayout(); }
    /**
     * The tint multiplies the drawable's colours by the given colour, so a white check mark takes
     * on exactly that colour.
     */
    public void setCheckColors(int background, int check) { checkedColor = background; checkColorFilter = new PorterDuffColorFilter(check, PorterDuff.Mode.MULTIPLY); invalidate(); }

    public void setChecked(boolean value) {
        checked = value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At the default 22 dp and density 3, the wanted size is 66 pixels; resolveSize lets an
        // exact parent size, or a smaller upper bound, win.
        int px = (int) (sizeDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(px, widthMeasureSpec), resolveSize(px, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius leaves one stroke width of margin: a 66-pixel square with the default 2-pixel
        // stroke gives a radius of 31.
        float r = Math.min(getWidth(), getHeight()) / 2f - strokeWidth;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (checked && drawBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(checkedColor);
            canvas.drawCircle(cx, cy, r, paint);
        }
        if (hasBorder && !checked) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(borderColor);
            canvas.drawCircle(cx, cy, r, paint);
        }
        if (checked && checkedDrawable != null) {
            // The drawable is stretched over the whole view, not fitted to the circle.
            checkedDrawable.setBounds(0, 0, getWidth(), getHeight());
            if (checkColorFilter != null) {
                // Calling mutate keeps the tint on this drawable instead of on state shared with
                // other drawables loaded from the same resource.
                checkedDrawable.mutate().setColorFilter(checkColorFilter);
            }
            checkedDrawable.draw(canvas);
        }
    }
}
