package versionupdate;

import android.app.Activity;
import android.app.Dialog;

import com.chat.base.entity.AppVersion;

import upgrade.VersionUpdater;

/** Mandatory update: the dialog stays up showing progress until the package is installed. */
public class ForceUpdater extends VersionUpdater {
    @Override
    public void update(Activity activity, AppVersion version, Dialog dialog) {
        download(activity, version, null);
    }
}
