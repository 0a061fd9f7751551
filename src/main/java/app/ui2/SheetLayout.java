package app.ui2;

import android.content.Context;
import android.widget.FrameLayout;

/** The full-window layout of a BottomSheetDialog holding its sheet; bottomInset is the window's bottom inset. */
public final class SheetLayout extends FrameLayout {
    public final BottomSheetDialog dialog;
    public int bottomInset;

    public SheetLayout(BottomSheetDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }
}
