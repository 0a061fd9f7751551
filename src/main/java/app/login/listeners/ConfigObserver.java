package app.login.listeners;

import com.chat.base.entity.WKAPPConfig;
import com.chat.login.ui.ThirdLoginActivity;

/** Shows the third-party login screen's API setting once the app config is known. */
public final class ConfigObserver {
    public final ThirdLoginActivity activity;

    public ConfigObserver(ThirdLoginActivity activity) {
        this.activity = activity;
    }

    public void onConfig(WKAPPConfig config) {
        ThirdLoginActivity.showApiUrlSetting(activity, config);
    }
}
