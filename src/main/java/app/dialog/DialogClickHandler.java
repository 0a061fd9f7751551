package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import utils.DialogClickListener;

/** Button handler of the "permission needed" dialog: confirm opens the app's system settings page, cancel tells the permission callback. */
public class DialogClickHandler implements DialogClickListener {
    private final int kind;
    private final Activity activity;
    private final Object callback;

    public DialogClickHandler(int kind, Activity activity, Object callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(int which) {
        if (which != 1) {
            // Declining the settings page: the screen that needed the permission is told (it closes).
            if (callback instanceof chat.ui.click.ClickHandler) ((chat.ui.click.ClickHandler) callback).onBackClick();
            else if (callback instanceof app.menu.PermissionCallback) ((app.menu.PermissionCallback) callback).onCancel();
            return;
        }
        if (activity == null) return;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
