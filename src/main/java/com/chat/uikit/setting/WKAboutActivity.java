package com.chat.uikit.setting;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import com.chat.base.entity.AppVersion;

/** About the app, with the update check. */
public class WKAboutActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public AppVersion latestVersion;

    /** Result of the update check; with showResult a missing update is reported to the user. */
    public static void z(WKAboutActivity activity, boolean showResult, AppVersion appVersion) {
        activity.latestVersion = appVersion;
        if (appVersion != null) {
            activity.binding.titleTv.setText(appVersion.app_version);
        } else if (showResult) {
            activity.binding.titleTv.setText("");
        }
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
    }

    public void initListener() {
    }
}
