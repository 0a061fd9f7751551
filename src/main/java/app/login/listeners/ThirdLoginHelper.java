package app.login.listeners;

import android.os.CountDownTimer;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserInfoEntity;
import com.chat.login.entity.ThirdLoginResult;
import com.chat.login.ui.ThirdLoginActivity;

import app.login.LoginPresenter;
import app.login.UserApi;
import app.net.json.ResponseListener;

/**
 * The third-party login's wait for the web authorisation: one minute, asking every two seconds
 * for the auth code's status. Status 1 carries the authorised user: it is saved and the login
 * goes on as after a password login (the login menus, then the screen closes with OK, closing the login screen).
 */
public final class ThirdLoginHelper extends CountDownTimer {
    public final ThirdLoginActivity activity;
    private boolean done;

    public ThirdLoginHelper(ThirdLoginActivity activity) {
        super(60_000, 2_000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (done || activity.getAuthCode() == null) return;
        new WKBaseModel().request(WKBaseModel.createService(UserApi.class).getThirdLoginAuthStatus(activity.getAuthCode()),
                new ResponseListener() {
                    @Override public void onSuccess(Object o) {
                        ThirdLoginResult status = (ThirdLoginResult) o;
                        if (done || status == null || status.status != 1 || status.result == null) return;
                        done = true;
                        cancel();
                        loggedIn(status.result);
                    }

                    @Override public void onError2(int code, String msg) {
                    }
                });
    }

    void loggedIn(UserInfoEntity user) {
        LoginPresenter.saveUserInfo(user);
        java.util.ArrayList items = events.EventBus.instance.collect(activity.getApplication(), "login_menus");
        if (items != null) {
            for (Object item : items) {
                Object action = ((app.loginmenu.MenuItem) item).action;
                if (action != null) ((app.subtitle.MenuAction) action).onClick();
            }
        }
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }

    /** Time is up without an authorisation: the user may try again. */
    @Override
    public void onFinish() {
        if (!done) activity.showToast(com.chat.login.R.string.login_error_retry);
    }
}
