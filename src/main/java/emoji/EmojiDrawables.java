/*
 * Builds drawables that paint an emoji string as text. The text scales with the drawable's bounds,
 * so the caller sets the size through setBounds.
 */
package emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Drawables that show an emoji's text. */
public final class EmojiDrawables {
    private EmojiDrawables() {}

    /** A drawable drawing the emoji text centred, sized to its bounds. */
    public static Drawable getDrawable(Context context, String text) {
        return new EmojiDrawable(text);
    }

    static final class EmojiDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;

        EmojiDrawable(String text) {
            // A null text becomes empty, so draw paints nothing instead of failing.
            this.text = text == null ? "" : text;
            // With CENTER alignment, the x passed to drawText is the text's midpoint.
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The text size follows the bounds at 80% of their height: bounds 50 px tall give 40
            // px text.
            paint.setTextSize(b.height() * 0.8f);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // below the centre and centres the glyphs vertically. For example, ascent -60 and
            // descent 16 put the baseline 22 px below the centre.
            canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) { paint.setAlpha(alpha); }

        @Override
        public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }

        /**
         * The text leaves transparent pixels around the glyphs, so the drawable reports itself as
         * translucent.
         */
        @Override
        public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
