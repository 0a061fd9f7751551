package app.animation;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable that paints with its own paint (made with the given Paint flags); alpha and colour filter go to it. */
public abstract class ChatFragmentRefresher extends Drawable {
    public final Object paint;

    public ChatFragmentRefresher(int paintFlags) {
        paint = new Paint(paintFlags);
    }

    @Override
    public void setAlpha(int alpha) {
        ((Paint) paint).setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ((Paint) paint).setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
