// Stand-in for a library drawable (not served here): one built from a constant state.
package graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** A drawable made from a constant state (app.animation.WrappedConstantState kind 1); it draws nothing itself. */
public class StateBackedDrawable extends Drawable {
    public final Drawable.ConstantState state;

    public StateBackedDrawable(Drawable.ConstantState state) {
        this.state = state;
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
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return state;
    }
}
