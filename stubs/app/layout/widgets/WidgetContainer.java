// Stand-in for ConstraintLayout (not served here): WidgetContainer.
package app.layout.widgets;

/** A widget holding others. */
public class WidgetContainer extends ConstraintWidget {
}
