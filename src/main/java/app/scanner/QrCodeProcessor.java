/*
 * Mode picks what call does. Mode 0 turns a string into a 400 by 400 QR bitmap stamped with the
 * company license key. Any other mode takes a finished QrDecodeTask and either hands its text to
 * the shared ScanModel or, when nothing was read, posts the result back to the image sheet on the
 * UI thread. The same object also unbinds the phone number on click option 1 and pads a view from
 * window insets.
 */
package app.scanner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.view.b0_2;
import androidx.core.view.n2_2;
import androidx.core.view.r2_2;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.ui.components.BottomSheet;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.king.logx.LogX;

import account.AccountModelHolder;
import account.AccountService;
import callback.Callback2;
import decoder.DecodeUtils;
import app.ui.MultiDelegate;
import dsl.Receiver;
import dsl.Scope;
import dsl.ScopedReceiver;
import holder.ValueHolder;
import app.subtitle.QrDecodeTask;
import screen.QrScanContext;
import util.executor.TaskCallbackAdapter;
import ui.StateManager;
import uitask.UiTask;
import app.menu.AppConfigCallback;
import utils.ImageSheet;
import widget.ClickCallback;

import java.util.HashMap;

/**
 * 按 mode 分发的回调集合：
 * mode 0 生成带 license_id 的二维码图片，其他 mode 处理图片识别结果；
 * 另含点击、窗口 insets 等回调。
 */
public final class QrCodeProcessor implements Callback2, AppConfigCallback,
        b0_2, ClickCallback, Receiver, ScopedReceiver {

    public final int mode;

    public QrCodeProcessor(int mode) {
        this.mode = mode;
    }

    @Override
    public Object call(Object invocation) {
        switch (this.mode) {
            case 0: {
                // Mode 0 expects a String. The appended key is md5Key of the default company code,
                // which is the same suffix ScanModel.handleScanResult requires, so a code built
                // here passes that check while the company code is unchanged.
                String result = (String) invocation;
                String companyCode = AppConfig.getInstance().defaultCompanyCode;
                StringBuilder builder = android.support.v4.media.session.f_2.w(result, "?license_id=");
                result = builder.append(ScanModel.md5Key(companyCode)).toString();

                Log.d("SCAN", "init: 生成的二维码内容" + result);
                HashMap hashMap = new HashMap();
                // The hints set UTF-8 text, ZXing's highest error correction level H, and a margin
                // of one module.
                hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
                hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                hashMap.put(EncodeHintType.MARGIN, 1);
                Bitmap lastBitmap;
                try {
                    kc.b_2 bitMatrix = com.bumptech.glide.c_2.f(result, BarcodeFormat.QR_CODE, hashMap);
                    // The bitmap is always 400 by 400. The pixel at (x, y) lands at index y * w +
                    // x, so x 5, y 2 is index 805.
                    int w = 400, h = 400;
                    int[] pixels = new int[w * h];
                    for (int y = 0; y < h; y++) {
                        for (int x = 0; x < w; x++) {
                            if (bitMatrix.c(x, y)) {
                                pixels[y * w + x] = -16777216;
                            } else {
                                pixels[y * w + x] = -1;
                            }
                        }
                    }
                    lastBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    lastBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                } catch (Exception e) {
                    LogX.w(e);
                    lastBitmap = null;
                }
                return lastBitmap;
            }
            default: {
                QrDecodeTask decodeTask = (QrDecodeTask) invocation;
                String result = DecodeUtils.textOf(decodeTask.result);
                Log.e("识别的内容是：", "--->" + result);
                // Both the decoded flag and non-empty text are required. Kind 2 makes
                // handleScanResult treat the delegate's value as this QrDecodeTask.
                if (decodeTask.decoded && !TextUtils.isEmpty(result)) {
                    ScanModel model = ScanModelHolder.model;
                    MultiDelegate delegate = new MultiDelegate(decodeTask, 2);
                    model.handleScanResult(decodeTask.activity, result, delegate);
                } else {
                    // 识别失败时把结果交回图片菜单在主线程处理
                    ValueHolder pending = decodeTask.holder;
                    // With no pending holder, a failed read does nothing. Otherwise the holder's
                    // owner must be an ImageSheet whose activity is a QrScanContext, and UiTask
                    // mode 8 runs on the UI thread with the possibly empty result.
                    if (pending != null) {
                        ImageSheet sheet = (ImageSheet) pending.owner;
                        Activity activity = (QrScanContext) sheet.activity;
                        BottomSheet.BottomSheetCell cell = sheet.scanCell;
                        Bitmap bitmap = (Bitmap) pending.data;
                        Bitmap[] bitmaps = sheet.bitmaps;
                        activity.runOnUiThread(new UiTask(result, bitmaps, bitmap, cell, 8));
                    }
                }
                return null;
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onClick(int i) {
        // Only option 1 acts. It sends the unbind-phone request and sets state 0 right after
        // issuing it.
        if (i == 1) {
            WKBaseModel model = AccountModelHolder.model;
            model.request(WKBaseModel.createService(AccountService.class).unbindPhone(), new TaskCallbackAdapter(StateManager.host, 22));
            StateManager.setState(0);
        }
    }

    @Override
    public void invoke(Object o) {
        // 所有 mode 均不做处理
    }

    @Override
    public void accept(Object o, Scope scope) {
    }

    @Override
    public r2_2 p(View view, r2_2 insets) {
        n2_2 impl = insets.a;
        v0.f_2 statusBars = impl.f(1);
        v0.f_2 navigationBars = impl.f(2);
        v0.f_2 ime = impl.f(16);
        // Top padding takes statusBars.b, and bottom padding takes the larger d of navigationBars
        // and ime. For example, 48 and 0 give 48, while 48 and 800 give 800. Left and right
        // padding are kept, and the insets are returned as received.
        int bottom = Math.max(navigationBars.d, ime.d);
        view.setPadding(view.getPaddingLeft(), statusBars.b, view.getPaddingRight(), bottom);
        return insets;
    }
}
