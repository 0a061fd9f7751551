/*
 * Handles clicks on the third-party login screen. Types 0 and 1 call loginWithAuthCode with
 * "gitee" or "github". Any other type opens an input dialog for changing the API address,
 * prefilled with the stored "api_base_url", but only while the app config's can_modify_api_url is
 * nonzero.
 */
package app.login.listeners;

import android.view.View;

import com.chat.login.R;
import com.chat.login.ui.ThirdLoginActivity;

import app.callback3.CallbackDispatcher;
import app.menu.ConfirmDialog;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AppConfig2;

/**
 * 第三方登录界面的点击事件监听器。
 * 处理 Gitee/GitHub 登录和修改 API 地址。
 */
public final class ThirdLoginClickListener implements View.OnClickListener {

    public final ThirdLoginActivity activity;

    private static final int ACTION_LOGIN_GITEE = 0;
    private static final int ACTION_LOGIN_GITHUB = 1;
    public final int type;

    public ThirdLoginClickListener(ThirdLoginActivity activity, int actionType) {
        this.activity = activity;
        this.type = actionType;
    }

    @Override
    public void onClick(View view) {

        ThirdLoginActivity activity2 = activity;
        switch (type) {
            case ACTION_LOGIN_GITEE:
                activity2.loginWithAuthCode("gitee");
                break;
            case ACTION_LOGIN_GITHUB:
                activity2.loginWithAuthCode("github");
                break;
            default:
                // The result of this call is discarded; the check below fetches the config again.
                AppConfig.getAppConfig();
                if (AppConfig.getAppConfig().can_modify_api_url != 0) {
                    String e = AppConfig2.getInstance().getString("api_base_url");
                    int update_api = R.string.update_api;
                    ThirdLoginActivity activity3 = activity2;
                    // The dialog gets the title, content and hint strings, the current address as
                    // its prefill and 100, and it reports through a CallbackDispatcher built with
                    // 11.
                    ConfirmDialog.showInputDialog(activity3, activity3.getString(update_api), activity3.getString(R.string.update_api_content), e, activity3.getString(R.string.update_api_ip), 100, new CallbackDispatcher(11));
                    break;
                }
                // When can_modify_api_url is 0, the click does nothing.
                break;
        }
    }
}
