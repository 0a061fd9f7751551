/*
 * Gives a MotionButton a rounded-rectangle outline; kind picks the radius rule, and the view
 * argument is ignored in favour of the stored button.
 */
package widget.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionButton;

public final class MotionButtonOutline extends ViewOutlineProvider {
    public final int kind;
    public final MotionButton button;
    public MotionButtonOutline(MotionButton button, int kind) {
        super();
        this.kind = kind;
        this.button = button;
    }
    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                MotionButton motionButton = button;
                int width = motionButton.getWidth();
                int height = motionButton.getHeight();
                // Radius is half the shorter side times c: a 100x60 button with c 1 gets 30, fully
                // rounding the short ends, and c 0.5 gets 15.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) * motionButton.c / 2.0f);
                break;
            default:
                motionButton = button;
                width = motionButton.getWidth();
                height = motionButton.getHeight();
                // Any other kind uses d directly as the corner radius in pixels.
                outline.setRoundRect(0, 0, width, height, motionButton.d);
        }
    }
}
