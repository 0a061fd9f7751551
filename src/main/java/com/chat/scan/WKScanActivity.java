package com.chat.scan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;

import app.scanner.ScanActivityClickListener;
import app.scanner.ScanModelHolder;
import app.ui.MultiDelegate;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import screen.QrScanContext;

/**
 * QR scan screen: camera frames are decoded with ZXing until one holds a code, whose text goes to
 * ScanModel (a refused code resumes the reading); the album button decodes a chosen picture
 * instead, the light button toggles the torch.
 */
public class WKScanActivity extends QrScanContext {
    private final ImageAnalysis analysis = new ImageAnalysis.Builder().build();
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private volatile boolean handled;
    public boolean torchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan_layout);
        findViewById(R.id.backTv).setOnClickListener(new ScanActivityClickListener(this, 1));
        findViewById(R.id.lightTv).setOnClickListener(new ScanActivityClickListener(this, 0));
        findViewById(R.id.albumTv).setOnClickListener(new ScanActivityClickListener(this, 2));
        analysis.setAnalyzer(decoder, image -> {
            String text = decode(image.toBitmap());
            image.close();
            if (text != null && !handled) {
                handled = true;
                runOnUiThread(() -> onScanResult(text));
            }
        });
    }

    @Override
    protected void onDestroy() {
        analysis.clearAnalyzer();
        decoder.shutdown();
        super.onDestroy();
    }

    /** The light button: switches the torch. */
    public void onActionClick() {
        torchOn = !torchOn;
        findViewById(R.id.lightTv).setSelected(torchOn);
    }

    /** A refused code (ScanModel, ScanRequestCallback): the camera reads again. */
    public void resumeScan() {
        handled = false;
    }

    /** Dispatches a scanned text (null when nothing was found) through ScanModel with this screen as the target. */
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
