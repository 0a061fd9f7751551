package paint;

import android.graphics.Paint;

/** Shared anti-aliased Paint reused for text and shape drawing. */
public final class PaintCache {
    public static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PaintCache() {
    }
}
