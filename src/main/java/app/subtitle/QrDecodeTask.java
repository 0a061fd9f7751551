package app.subtitle;

import android.app.Activity;

/** A QR decode request started from an activity; scan results open new screens from it. */
public class QrDecodeTask {
    public Activity activity;

    public QrDecodeTask(Activity activity) { this.activity = activity; }
}
