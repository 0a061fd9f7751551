/*
 * Supplies a view outline from a shape drawable kept on the ShapeableImageView: the drawable in
 * v.s is created once from v.u and then reused, and it is sized to v.d rounded to whole pixels.
 * When v.u is null, the outline is left unchanged.
 */
package app.outline;

import shape.OutlineShapeDrawable;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    /**
     * Reused on each call, so getOutline allocates no new Rect.
     */
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public final void getOutline(View self, Outline outline) {
        // The View passed in is ignored; the outline always comes from the view given to the
        // constructor.
        ShapeableImageView v = view;
        if (v.u == null) return;
        if (v.s == null) {
            v.s = new OutlineShapeDrawable(v.u);
        }
        v.d.round(bounds);
        v.s.setBounds(bounds);
        v.s.getOutline(outline);
    }
}
