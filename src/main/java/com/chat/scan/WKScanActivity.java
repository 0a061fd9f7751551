package com.chat.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import app.scanner.ScanModelHolder;
import app.ui.MultiDelegate;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import screen.QrScanContext;

/**
 * QR scan screen. A picture given as the "path" extra is decoded with ZXing and the text is
 * handed to ScanModel, which opens the matching page.
 */
public class WKScanActivity extends QrScanContext {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setText(R.string.invalide_qr);
        setContentView(hint);
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            String text = decode(BitmapFactory.decodeFile(path));
            if (text != null) onScanResult(text);
        }
    }

    /** Dispatches a scanned text through ScanModel with this screen as the target. */
    public void onScanResult(String text) {
        ScanModelHolder.model.handleScanResult(this, text, new MultiDelegate(this, 1));
    }

    /** Decodes a QR code from a bitmap; null when none is found. */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
