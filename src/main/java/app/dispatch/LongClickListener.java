package app.dispatch;

import android.view.View;

import com.chat.base.config.AppConfig;
import com.chat.login.ui.ThirdLoginActivity;

/** Long presses; kind 1 on the third-party login title shows the API setting where the config allows it. */
public final class LongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    public LongClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        ThirdLoginActivity.showApiUrlSetting((ThirdLoginActivity) target, AppConfig.getAppConfig());
        return true;
    }
}
