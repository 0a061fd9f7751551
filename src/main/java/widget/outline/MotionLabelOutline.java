/*
 * Gives a MotionLabel a rounded-rectangle outline; kind picks the radius rule, and the view
 * argument is ignored in favour of the stored label.
 */
package widget.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionLabel;

public final class MotionLabelOutline extends ViewOutlineProvider {
    public final int kind;
    public final MotionLabel label;
    public MotionLabelOutline(MotionLabel label, int kind) {
        super();
        this.kind = kind;
        this.label = label;
    }
    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                MotionLabel motionLabel = label;
                int width = motionLabel.getWidth();
                int height = motionLabel.getHeight();
                // Radius is half the shorter side times p: a 100x60 label with p 1 gets 30, fully
                // rounding the short ends, and p 0.5 gets 15.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) * motionLabel.p / 2.0f);
                break;
            default:
                motionLabel = label;
                width = motionLabel.getWidth();
                height = motionLabel.getHeight();
                // Any other kind uses r directly as the corner radius in pixels.
                outline.setRoundRect(0, 0, width, height, motionLabel.r);
        }
    }
}
