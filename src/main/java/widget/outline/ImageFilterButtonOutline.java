/*
 * Gives an ImageFilterButton a rounded-rectangle outline; kind picks the radius rule, and the view
 * argument is ignored in favour of the stored button.
 */
package widget.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public final class ImageFilterButtonOutline extends ViewOutlineProvider {
    public final int kind;
    public final ImageFilterButton button;
    public ImageFilterButtonOutline(ImageFilterButton button, int kind) {
        super();
        this.kind = kind;
        this.button = button;
    }
    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                ImageFilterButton imageFilterButton = button;
                int width = imageFilterButton.getWidth();
                int height = imageFilterButton.getHeight();
                // Radius is half the shorter side times e: a 100x60 button with e 1 gets 30, fully
                // rounding the short ends, and e 0.5 gets 15.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) * imageFilterButton.e / 2.0f);
                break;
            default:
                imageFilterButton = button;
                width = imageFilterButton.getWidth();
                height = imageFilterButton.getHeight();
                // Any other kind uses f directly as the corner radius in pixels.
                outline.setRoundRect(0, 0, width, height, imageFilterButton.f);
        }
    }
}
