/*
 * Collects several TabActivity callbacks in one object that forwards each event to the held
 * activity. Keyboard height changes go to TabActivity.handleHeightChanged. A result whose code is
 * not 200 and whose message is non-empty becomes a toast. A version check shows the update dialog
 * when a download URL is present and the reported version differs from the installed version name.
 * A click of type 1 posts "show_open_notification_dialog", and the no-argument click shows the
 * floating window.
 */
package app.chat.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.chat.base.common.PermissionCallback;
import com.chat.base.entity.AppVersion;
import com.chat.base.entity.PopupMenuItem;
import com.chat.uikit.TabActivity;
import com.google.android.material.navigation.i_2;

import java.net.HttpURLConnection;

import app.events.EventBus;
import app.keyboard.HeightChangeListener;
import app.menu.AppConfigCallback;
import app.net.json.ResultCallback;
import chat.util.shared.SharedInstances;
import floatwindow.FloatWindowHolder;

public final class TabCallbacks implements ResultCallback, HeightChangeListener,
        PermissionCallback, i_2, PopupMenuItem.IClick, AppConfigCallback {
    public final TabActivity activity;

    public TabCallbacks(TabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeightChanged(int height) {
        TabActivity.handleHeightChanged(activity);
    }

    @Override
    public void onResult(int resultCode, String msg) {
        TabActivity a = activity;
        if (resultCode != HttpURLConnection.HTTP_OK && !TextUtils.isEmpty(msg)) {
            a.showToast(msg);
        }
    }

    @Override
    public void onVersionChecked(AppVersion version) {
        TabActivity activity = this.activity;
        PackageInfo info = null;
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
            // the installed version name is treated as empty
        }
        // If the package lookup fails, the installed name is "", so any non-empty app_version
        // counts as different and the dialog appears. A null versionName also never equals
        // app_version.
        String versionName = info != null ? info.versionName : "";
        if (version != null && !TextUtils.isEmpty(version.download_url) && !version.app_version.equals(versionName)) {
            SharedInstances.sharedInstance.showUpdateDialog(activity, version);
        }
    }

    @Override
    public void onClick(int clickType) {
        TabActivity a = activity;
        if (clickType == 1) {
            EventBus.INSTANCE.post(a, "show_open_notification_dialog");
        }
    }

    @Override
    public void onClick() {
        TabActivity a = activity;
        FloatWindowHolder.INSTANCE.show(a);
    }
}
