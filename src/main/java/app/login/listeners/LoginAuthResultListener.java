/*
 * Serves the login-auth screen in two roles. As a ResultCallback, a code of 200 opens
 * InputLoginAuthVerifCodeActivity through the activity's verifCodeLauncher, passing uid and phone.
 * As an ActivityResultCallback, an OK result sets RESULT_OK on the activity and finishes it.
 */
package app.login.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chat.login.ui.InputLoginAuthVerifCodeActivity;
import com.chat.login.ui.LoginAuthActivity;

import app.net.json.ResultCallback;

/**
 * 处理从验证码页面返回的结果，以及 ResultCallback 回调。
 */
public final class LoginAuthResultListener implements ActivityResultCallback<ActivityResult>, ResultCallback {

    public final LoginAuthActivity activity;

    public LoginAuthResultListener(LoginAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A null result or any other result code, such as a cancel, leaves the activity open.
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onResult(int code, String msg) {
        if (code == 200) {
            Intent intent = new Intent(activity, InputLoginAuthVerifCodeActivity.class);
            intent.putExtra("uid", activity.uid);
            intent.putExtra("phone", activity.phone);
            activity.verifCodeLauncher.launch(intent);
            return;
        }
        // Any code other than 200 only shows msg as a toast.
        activity.showToast(msg);
    }
}
