// Stand-in for Material Components (not served here): MaterialShapeDrawable.
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable of a shape appearance; its outline is its bounds. */
public class OutlineShapeDrawable extends Drawable {
    public final Object shape;

    public OutlineShapeDrawable(Object shape) {
        this.shape = shape;
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRect(getBounds());
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
