/*
 * Shows the installed version name and two rows: one asks the server for the latest app version,
 * the other opens the error-log screen. initView builds the rows and initListener gives them click
 * handlers. z takes a version answer and keeps it in latestVersion. It then either offers the
 * update dialog or, when showResult is set, reports that the app is current.
 */
package com.chat.uikit.setting;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.CommonModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;
import com.chat.base.entity.AppVersion;

/** About the app: the installed version, the update check and the error logs. */
public class WKAboutActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public AppVersion latestVersion;
    public TextView versionTv;
    public TextView checkTv;
    public TextView errorLogsTv;

    /**
     * Result of the update check: a release other than the installed one offers the update
     * dialog; with showResult, no such release is reported to the user.
     */
    public static void z(WKAboutActivity activity, boolean showResult, AppVersion appVersion) {
        // Kept even when null, so latestVersion always holds the last answer z received.
        activity.latestVersion = appVersion;
        // Example: installed 1.2.0 and a release 1.3.0 with a download URL opens the dialog. A
        // release equal to the installed name, or one without a URL, reaches the toast only when
        // showResult is true.
        if (appVersion != null && !android.text.TextUtils.isEmpty(appVersion.download_url)
                && !appVersion.app_version.equals(activity.versionName())) {
            chat.util.shared.SharedInstances.sharedInstance.showUpdateDialog(activity, appVersion);
        } else if (showResult) {
            activity.showToast(R.string.latest_version);
        }
    }

    private String versionName() {
        try {
            // The version name of this package comes from the package manager; the not-found case
            // yields an empty string.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        binding.titleTv.setText(R.string.about);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        versionTv = new TextView(this);
        versionTv.setText(versionName());
        rows.addView(versionTv);
        checkTv = new TextView(this);
        checkTv.setText(R.string.check_update);
        rows.addView(checkTv);
        errorLogsTv = new TextView(this);
        errorLogsTv.setText(R.string.error_logs);
        rows.addView(errorLogsTv);
        binding.content.addView(rows);
    }

    public void initListener() {
        // Each tap builds a new CommonModel and a new callback for its own version request.
        checkTv.setOnClickListener(v -> new CommonModel().getAppVersion(false, new app.call.listeners.ChannelMemberCallback(this, true)));
        errorLogsTv.setOnClickListener(v -> startActivity(new android.content.Intent(this, ErrorLogsActivity.class)));
    }
}
