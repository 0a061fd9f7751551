// Stand-in for ConstraintLayout (not served here): the solver's widget, for its dimension behaviours.
package androidx.constraintlayout.core.widgets;

/** A widget of the constraint solver. */
public class ConstraintWidget {
    /** How a widget's dimension is decided. */
    public enum DimensionBehaviour {
        FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
    }
}
