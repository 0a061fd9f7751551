package app.ui2;

import android.content.Context;
import android.widget.FrameLayout;

/** The sheet of a BottomSheetDialog: the title, the custom view or the item cells. */
public final class ContainerView extends FrameLayout {
    public final BottomSheetDialog dialog;

    public ContainerView(BottomSheetDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }
}
