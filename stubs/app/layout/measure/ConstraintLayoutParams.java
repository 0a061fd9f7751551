// Stand-in for ConstraintLayout (not served here): ConstraintLayout.LayoutParams.
package app.layout.measure;

import android.view.ViewGroup;

/** A child's layout params; needsBaseline when it is constrained by its baseline. */
public class ConstraintLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean needsBaseline;

    public ConstraintLayoutParams(int width, int height) {
        super(width, height);
    }
}
