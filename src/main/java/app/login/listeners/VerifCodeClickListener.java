/*
 * Handles clicks on the verification-code screen. Type 0 asks StoreHolder.store to send an auth
 * code for the activity's uid and reports to a LoginCallback that wraps the activity's presenter.
 * Any other type calls InputLoginAuthVerifCodeActivity.submitCode.
 */
package app.login.listeners;

import android.view.View;

import com.chat.login.ui.InputLoginAuthVerifCodeActivity;

import app.login.LoginCallback;
import app.login.LoginPresenter;
import app.login.StoreHolder;

/**
 * 验证码界面的点击事件监听器。
 * 处理发送验证码和提交按钮点击。
 */
public final class VerifCodeClickListener implements View.OnClickListener {

    public final InputLoginAuthVerifCodeActivity activity;

    public final int actionType;

    private static final int ACTION_SEND_CODE = 0;

    public VerifCodeClickListener(InputLoginAuthVerifCodeActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case ACTION_SEND_CODE:
                // Presenter and uid are read at click time, so values set on the activity after
                // this listener was built are the ones used.
                LoginPresenter presenter = activity.presenter;
                String uid = activity.uid;
                StoreHolder.store.sendAuthCode(uid, new LoginCallback(presenter, 4));
                break;
            default:
                InputLoginAuthVerifCodeActivity.submitCode(activity);
                break;
        }
    }
}
