// Stand-in for ConstraintLayout's utils widgets (not served here): MotionButton.
package androidx.constraintlayout.utils.widget;

import android.content.Context;

/** A Button with rounded corners: c is the roundness (share of the shorter side), d the fixed radius. */
public class MotionButton extends android.widget.Button {
    public float c;
    public float d;

    public MotionButton(Context context) {
        super(context);
    }
}
