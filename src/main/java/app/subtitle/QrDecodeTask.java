package app.subtitle;


import android.graphics.Bitmap;

import app.scanner.QrCodeProcessor;
import com.chat.scan.WKScanActivity;
import holder.ValueHolder;
import screen.QrScanContext;

/**
 * A QR decode request started from an activity: result is what was decoded, decoded whether a
 * code was found, holder the image menu that waits for a failed decode. Run with a picture as
 * result, it decodes the picture and hands the outcome to QrCodeProcessor.
 */
public class QrDecodeTask implements Runnable {
    public QrScanContext activity;
    public Object result;
    public boolean decoded;
    public ValueHolder holder;

    public QrDecodeTask(QrScanContext activity) { this.activity = activity; }

    public QrDecodeTask(QrScanContext activity, Object result, boolean decoded, ValueHolder holder) {
        this.activity = activity;
        this.result = result;
        this.decoded = decoded;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (result instanceof Bitmap) {
            result = WKScanActivity.decode((Bitmap) result);
            decoded = result != null;
        }
        new QrCodeProcessor(1).call(this);
    }
}
