// Stand-in for ConstraintLayout (not served here): Placeholder.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.View;

/** A view that stands in the place of another. */
public class Placeholder extends View {
    public Placeholder(Context context) {
        super(context);
    }
}
