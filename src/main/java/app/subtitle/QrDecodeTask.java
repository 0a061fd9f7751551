package app.subtitle;


import holder.ValueHolder;
import screen.QrScanContext;

/**
 * A QR decode request started from an activity: result is what was decoded, decoded whether a
 * code was found, holder the image menu that waits for a failed decode.
 */
public class QrDecodeTask {
    public QrScanContext activity;
    public Object result;
    public boolean decoded;
    public ValueHolder holder;

    public QrDecodeTask(QrScanContext activity) { this.activity = activity; }
}
