// Stand-in for Material Components (not served here): ShapeableImageView.
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.RectF;
import android.widget.ImageView;

/** An image view shaped by u (its shape appearance); s is the drawable of that shape, d its bounds. */
public class ShapeableImageView extends ImageView {
    public Object u;
    public shape.OutlineShapeDrawable s;
    public final RectF d = new RectF();

    public ShapeableImageView(Context context) {
        super(context);
    }
}
