/*
 * Registers only after an app config fetch. A non-null WKAPPConfig starts registerAccount with the
 * stored form values, while null hides loading and shows the message.
 */
package app.login;

import com.chat.base.common.CommonCallback;
import com.chat.base.entity.WKAPPConfig;

import java.lang.ref.WeakReference;

public final class RegisterCallback implements CommonCallback {
    public final LoginPresenter presenter;
    public final String code;
    public final String zone;
    public final String phone;
    public final String password;
    public final String inviteCode;
    public final int registerType;
    public final String username;

    public RegisterCallback(LoginPresenter presenter, String code, String zone, String phone, String password, String inviteCode, int registerType, String username) {
        this.presenter = presenter;
        this.code = code;
        this.zone = zone;
        this.phone = phone;
        this.password = password;
        this.inviteCode = inviteCode;
        this.registerType = registerType;
        this.username = username;
    }

    /**
     * statusCode is not read; only whether wkappConfig is null picks the branch. E.g. a null
     * config with message "timeout" shows "timeout" and sends nothing.
     */
    @Override
    public final void onResult(int statusCode, String msg, WKAPPConfig wkappConfig) {
        if (wkappConfig != null) {
            String str = this.password;
            String str2 = this.inviteCode;
            this.presenter.registerAccount(this.code, this.zone, this.phone, str, str2, this.registerType, this.username);
            return;
        }

        LoginPresenter loginPresenter = this.presenter;
        // Skips the error display when the view has been collected.
        if (loginPresenter.viewRef.get() != null) {
            WeakReference<LoginView> weakRef = loginPresenter.viewRef;
            weakRef.get().hideLoading();
            weakRef.get().showError(msg);
        }
    }
}
