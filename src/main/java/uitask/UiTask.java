package uitask;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.chat.base.ui.components.BottomSheet;

/** Main-thread step of the image menu: kind 8 hides the scan row when the image held no code. */
public class UiTask implements Runnable {
    public final String result;
    public final Bitmap[] bitmaps;
    public final Bitmap bitmap;
    public final BottomSheet.BottomSheetCell cell;
    public final int kind;

    public UiTask(String result, Bitmap[] bitmaps, Bitmap bitmap, BottomSheet.BottomSheetCell cell, int kind) {
        this.result = result;
        this.bitmaps = bitmaps;
        this.bitmap = bitmap;
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8 && cell != null && TextUtils.isEmpty(result)) {
            cell.setVisibility(View.GONE);
        }
    }
}
