package updateclick;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.chat.base.entity.AppVersion;

import upgrade.VersionUpdater;

/** "Update now" button of the new-version dialog: starts the updater. */
public class UpdateClickListener implements View.OnClickListener {
    public final VersionUpdater updater;
    public final AppVersion version;
    public final Dialog dialog;
    public final Activity activity;
    public final int kind;

    public UpdateClickListener(VersionUpdater updater, AppVersion version, Dialog dialog, Activity activity, int kind) {
        this.updater = updater;
        this.version = version;
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        updater.update(activity, version, dialog);
    }
}
