// Stand-in for ConstraintLayout's utils widgets (not served here): MotionLabel.
package androidx.constraintlayout.utils.widget;

import android.content.Context;

/** A View with rounded corners: p is the roundness (share of the shorter side), r the fixed radius. */
public class MotionLabel extends android.view.View {
    public float p;
    public float r;

    public MotionLabel(Context context) {
        super(context);
    }
}
