/*
 * A plain TextView that also keeps the dialog whose title it shows.
 */
package app.ui2;

import android.content.Context;
import android.widget.TextView;

/** The title line of a BottomSheetDialog. */
public final class TitleView extends TextView {
    public final BottomSheetDialog dialog;

    public TitleView(BottomSheetDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }
}
