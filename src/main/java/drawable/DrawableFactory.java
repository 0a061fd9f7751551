package drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Backgrounds drawn in code. */
public final class DrawableFactory {
    private DrawableFactory() { }

    /** An input underline: width px wide, a 2dp line of color along the bottom of a 6dp strip. */
    public static Drawable createDrawable(Context context, int width, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        int height = Math.max(1, Math.round(6 * density));
        int line = Math.max(1, Math.round(2 * density));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(bitmap).drawRect(0, height - line, width, height, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
