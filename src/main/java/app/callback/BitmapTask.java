/*
 * Runnable that reads a bitmap's pixels, decodes any code ZXing's MultiFormatReader finds, and
 * delivers the text on the main thread: to the scan screen as a scan, or to any other activity as
 * its result before finishing it.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import util.executor.TaskCallbackAdapter;

/** Decodes a QR code from a picked bitmap off the main thread and returns the text to the activity. */
public class BitmapTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Bitmap bitmap;

    public BitmapTask(int kind, Object target, Bitmap bitmap) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // A null bitmap ends the task with no answer, so the activity is neither answered nor
        // finished.
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String text;
        try {
            // Any decode failure, such as no code in the picture, becomes a null result.
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            text = null;
        }
        // A TaskCallbackAdapter is unwrapped to its target; an owner that is not an activity gets
        // nothing.
        Object owner = target instanceof TaskCallbackAdapter ? ((TaskCallbackAdapter) target).target : target;
        if (!(owner instanceof Activity)) return;
        Activity activity = (Activity) owner;
        String result = text;
        if (activity instanceof com.chat.scan.WKScanActivity) {
            // The scan screen takes the picture's text (null when it holds no code) as a scan.
            new Handler(Looper.getMainLooper()).post(() -> ((com.chat.scan.WKScanActivity) activity).onScanResult(result));
            return;
        }
        // A null text cancels; otherwise the text goes back under the "result" extra.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result == null) {
                activity.setResult(Activity.RESULT_CANCELED);
            } else {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("result", result));
            }
            activity.finish();
        });
    }
}
