// Stand-in for ConstraintLayout (not served here): BasicMeasure.Measure, one measure request and its result.
package androidx.constraintlayout.core.widgets.analyzer;

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;

/** a/b the behaviours and c/d the dimensions asked; e/f/g the measured width, height and baseline, h whether there is a baseline, i whether the size changed; j the measure strategy. */
public class b_2 {
    public DimensionBehaviour a;
    public DimensionBehaviour b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}
