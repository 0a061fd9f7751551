/*
 * Serves as the click listener for two controls of WKCropImageActivity, chosen by the action code
 * given at construction: 0 finishes the activity, and any other value runs its rightLayoutClick
 * handler.
 */
package chat.ui.click;

import android.view.View;

import com.chat.base.act.WKCropImageActivity;

public final class CropImageClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final WKCropImageActivity activity;

    public CropImageClickListener(WKCropImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WKCropImageActivity record = this.activity;
        switch (this.action) {
            case 0:
                record.finish();
                return;
            default:
                record.rightLayoutClick();
                return;
        }
    }
}
