/*
 * Draws a pill-shaped bubble that fills the drawable's bounds and centers the current text inside
 * it. One paint fills the shape and a second draws the text. Alpha changes apply to both paints,
 * while a color filter tints only the fill.
 */
package labels;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The value label bubble drawn over a slider thumb. */
public class SliderLabelDrawable extends Drawable {
    public CharSequence text = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SliderLabelDrawable(int color, int textColor, float textSize) {
        paint.setColor(color);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The radius is half the shorter side, so the ends are full semicircles; for example,
        // 120x40 bounds give r = 20.
        float r = Math.min(b.width(), b.height()) / 2f;
        canvas.drawRoundRect(b.left, b.top, b.right, b.bottom, r, r, paint);
        // Ascent is negative and descent positive, so subtracting their mean moves the baseline
        // until the glyphs sit vertically centered. text must not be null, because toString is
        // called on it.
        canvas.drawText(text.toString(), b.exactCenterX(), b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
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
