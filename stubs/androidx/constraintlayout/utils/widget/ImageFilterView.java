// Stand-in for ConstraintLayout's utils widgets (not served here): ImageFilterView.
package androidx.constraintlayout.utils.widget;

import android.content.Context;

/** A ImageView with rounded corners: p is the roundness (share of the shorter side), r the fixed radius. */
public class ImageFilterView extends android.widget.ImageView {
    public float p;
    public float r;

    public ImageFilterView(Context context) {
        super(context);
    }
}
