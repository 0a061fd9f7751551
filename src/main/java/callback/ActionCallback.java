package callback;

import android.app.Activity;
import android.widget.Toast;
import app.net.json.ResultCallback;

/**
 * Result of a submit request: a ResultCallback or CommonResultListener target gets the result as it is; for a screen, 200
 * closes it and anything else shows the message.
 */
public final class ActionCallback implements ResultCallback {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 6, the third-party auth code: the target is the dispatcher holding the login screen
     * (owner) and the platform (payload); the answer's authcode goes to ThirdLoginActivity.onAuthResult.
     */
    public void onSuccess(Object result) {
        if (kind == 6) {
            app.dispatch.CallbackDispatcher d = (app.dispatch.CallbackDispatcher) target;
            com.alibaba.fastjson.JSONObject answer = (com.alibaba.fastjson.JSONObject) result;
            com.chat.login.ui.ThirdLoginActivity.onAuthResult((com.chat.login.ui.ThirdLoginActivity) d.owner,
                    (String) d.payload, 200, "", answer == null ? null : answer.getString("authcode"));
        } else {
            onResult(200, "");
        }
    }

    public void onError2(int code, String message) {
        if (kind == 6) {
            app.dispatch.CallbackDispatcher d = (app.dispatch.CallbackDispatcher) target;
            com.chat.login.ui.ThirdLoginActivity.onAuthResult((com.chat.login.ui.ThirdLoginActivity) d.owner,
                    (String) d.payload, code, message, null);
        } else {
            onResult(code, message);
        }
    }

    @Override
    public void onResult(int code, String message) {
        if (target instanceof ResultCallback) {
            ((ResultCallback) target).onResult(code, message);
            return;
        }
        if (target instanceof endpoint.CommonResultListener) {
            ((endpoint.CommonResultListener) target).onResult(code, message);
            return;
        }
        Activity activity = (Activity) target;
        if (code == 200) activity.finish();
        else if (message != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
