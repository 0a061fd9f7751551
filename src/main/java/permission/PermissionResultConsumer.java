/*
 * Used as an RxJava Consumer of a grant result. A granted result runs the action; a denied or null
 * result shows a dialog with the description that can open the app's system settings page.
 */
package permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import io.reactivex.rxjava3.functions.Consumer;

/** Handles a permission request result: runs the action when granted, else offers the settings page. */
public class PermissionResultConsumer implements Consumer<Boolean> {
    public final Activity activity;
    public final int kind;
    public final String description;
    public final Object action;

    public PermissionResultConsumer(Activity activity, int kind, String description, Object action) {
        this.activity = activity;
        this.kind = kind;
        this.description = description;
        this.action = action;
    }

    @Override
    public void accept(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            // The action runs only if it is a Runnable; any other action object is not run.
            if (action instanceof Runnable) ((Runnable) action).run();
            return;
        }
        // A finishing activity can no longer host a dialog, so the denial is dropped.
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(description)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // The package Uri points the details screen at this app, where the user can
                    // grant the permission by hand.
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(i);
                })
                .show();
    }
}
