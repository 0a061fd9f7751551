/*
 * Click listener bound to one scan page. Every action goes through that page, and the listener
 * keeps no state beyond the page and the mode.
 */
package app.scanner;

import android.view.View;

import com.chat.base.glide.ChooseMimeType;
import com.chat.scan.WKScanActivity;

import app.viewer.ListenerHolder;
import util.executor.TaskCallbackAdapter;

/**
 * ScanActivityClickListener — 扫码页按钮点击监听器
 *
 * 通过 mode 区分处理逻辑：
 * - 0：调用扫码页的 onActionClick()
 * - 1：关闭扫码页
 * - 其他：从相册选取一张图片
 */
public final class ScanActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final WKScanActivity activity;

    public ScanActivityClickListener(WKScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WKScanActivity scanActivity = this.activity;
        switch (this.mode) {
            case 0:
                scanActivity.onActionClick();
                return;
            case 1:
                scanActivity.finish();
                return;
            default:
                WKScanActivity target = this.activity;
                // The gallery opens over the scan page, with a TaskCallbackAdapter of mode 1 bound
                // to that same page as the callback.
                ListenerHolder.DEFAULT_LISTENER.openGallery(target, 1, false, ChooseMimeType.img, false, 0L, new TaskCallbackAdapter(target, 1));
                return;
        }
    }
}
