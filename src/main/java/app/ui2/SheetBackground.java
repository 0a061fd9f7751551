package app.ui2;

import android.graphics.drawable.ColorDrawable;

/** The dim behind a BottomSheetDialog's sheet: black, its alpha animated by show and dismiss. */
public final class SheetBackground extends ColorDrawable {
    public final BottomSheetDialog dialog;

    public SheetBackground(BottomSheetDialog dialog) {
        super(0xFF000000);
        this.dialog = dialog;
    }
}
