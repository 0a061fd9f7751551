// Stand-in for ConstraintLayout (not served here): VirtualLayout's widget.
package app.layout.widgets;

/** The widget of a virtual layout. */
public class VirtualWidget extends ConstraintWidget {
}
