package versionupdate;

import android.app.Activity;
import android.app.Dialog;

import com.chat.base.entity.AppVersion;

import upgrade.VersionUpdater;

/** Optional update: the download runs with the dialog open, which closes once done. */
public class OptionalUpdater extends VersionUpdater {
    @Override
    public void update(Activity activity, AppVersion version, Dialog dialog) {
        download(activity, version, dialog::dismiss);
    }
}
