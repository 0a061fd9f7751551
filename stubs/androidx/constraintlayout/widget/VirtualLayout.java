// Stand-in for ConstraintLayout (not served here): VirtualLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.View;

import app.layout.widgets.VirtualWidget;

/** A helper view that lays out other views; r measures it for its widget. */
public class VirtualLayout extends View {
    public VirtualLayout(Context context) {
        super(context);
    }

    public void r(VirtualWidget widget, int widthMeasureSpec, int heightMeasureSpec) {
        measure(widthMeasureSpec, heightMeasureSpec);
    }
}
