/*
 * Turns the dialog's confirm click into a jump to the system details page for this app.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import utils.DialogClickListener;

/** Confirm button of the permission dialog: opens this app's system settings. */
public final class OpenSettingsListener implements DialogClickListener {
    public final Activity activity;

    public OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        // Any value other than 1 leaves the click without effect.
        if (which != 1) return;
        // The package: URI is what points the details page at this app rather than the general
        // settings list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
