package app.ui2;

import android.view.View;
import android.view.WindowInsets;

/** Keeps a BottomSheetDialog's window insets (its left inset and the sheet layout's bottom inset). */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final BottomSheetDialog dialog;

    public InsetsListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        dialog.insets = insets;
        dialog.sheetLayout.bottomInset = insets.getSystemWindowInsetBottom();
        view.requestLayout();
        return insets;
    }
}
