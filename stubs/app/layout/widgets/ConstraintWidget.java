// Stand-in for ConstraintLayout (not served here): ConstraintWidget, a view's widget in the solver.
package app.layout.widgets;

import android.view.View;

/** A view's place in the solver: its size limits, anchors, ratio and last measure. */
public class ConstraintWidget {
    public int visibility;
    public boolean inPlaceholder;
    public ConstraintWidget parent;
    public View companionView;
    public Anchor leftAnchor;
    public Anchor rightAnchor;
    public Anchor topAnchor;
    public Anchor bottomAnchor;
    public int matchConstraintDefaultWidth;
    public int matchConstraintDefaultHeight;
    public float dimensionRatio;
    public int baselineDistance;
    public int lastHorizontalMeasureSpec;
    public int lastVerticalMeasureSpec;
    public boolean measureRequested = true;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;
    public int width;
    public int height;
    public boolean resolvedHorizontally;
    public boolean resolvedVertically;

    public int getWidth() { return visibility == View.GONE ? 0 : width; }

    public int getHeight() { return visibility == View.GONE ? 0 : height; }

    public boolean isResolvedHorizontally() { return resolvedHorizontally; }

    public boolean isResolvedVertically() { return resolvedVertically; }

    public boolean isMeasureRequested() { return measureRequested && visibility != View.GONE; }

    /** One side's connection, with its margin. */
    public static class Anchor {
        public int margin;
    }
}
