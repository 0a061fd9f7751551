package app.ui2;

import android.view.View;

/** Click on an item cell of a BottomSheetDialog (kind 0): the sheet closes. */
public final class ConfigResult implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int kind;

    public ConfigResult(BottomSheetDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
