/*
 * Gives an ImageFilterView a rounded-rectangle outline; kind picks the radius rule, and the stored
 * view is used, reached as this.view because the parameter shadows it.
 */
package widget.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ImageFilterViewOutline extends ViewOutlineProvider {
    public final int kind;
    public final ImageFilterView view;
    public ImageFilterViewOutline(ImageFilterView view, int kind) {
        super();
        this.kind = kind;
        this.view = view;
    }
    @Override
    public final void getOutline(View view, Outline outline) {
        switch (kind) {
            case 0:
                ImageFilterView imageFilterView = this.view;
                int width = imageFilterView.getWidth();
                int height = imageFilterView.getHeight();
                // Radius is half the shorter side times p: a 100x60 view with p 1 gets 30, fully
                // rounding the short ends, and p 0.5 gets 15.
                outline.setRoundRect(0, 0, width, height, Math.min(width, height) * imageFilterView.p / 2.0f);
                break;
            default:
                imageFilterView = this.view;
                width = imageFilterView.getWidth();
                height = imageFilterView.getHeight();
                // Any other kind uses r directly as the corner radius in pixels.
                outline.setRoundRect(0, 0, width, height, imageFilterView.r);
        }
    }
}
