// Stand-in for ConstraintLayout's utils widgets (not served here): ImageFilterButton.
package androidx.constraintlayout.utils.widget;

import android.content.Context;

/** A ImageButton with rounded corners: e is the roundness (share of the shorter side), f the fixed radius. */
public class ImageFilterButton extends android.widget.ImageButton {
    public float e;
    public float f;

    public ImageFilterButton(Context context) {
        super(context);
    }
}
