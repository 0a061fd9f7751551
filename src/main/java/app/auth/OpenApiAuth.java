package app.auth;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.AppInfo;

import app.remote.MultiActionHandler;
import chat.util.Dispatcher;

/**
 * Open-API authorisation that a web page in the app's browser asks for: the app's info
 * (GET apps/{app_id}, through chat.util.Dispatcher's app-info branch) shows in a dialog;
 * authorising fetches an auth code of the user for that app (GET openapi/authcode), which
 * MultiActionHandler kind 0 hands to the page as {"code": ...}. A refused app info or a closed
 * dialog answers the page with {"error": ...}.
 */
public class OpenApiAuth extends app.chat.ui3.ResultCallback {
    /** chat.util.Dispatcher's type for the app info (its default branch) and the session holder. */
    static final int DISPATCH_TYPE = 10;
    private final Activity host;
    private final String appId;
    private final AuthSession.Reply reply;

    public OpenApiAuth(Activity activity, String appId, AuthSession.Reply reply) {
        super(0, activity, null);
        this.host = activity;
        this.appId = appId;
        this.reply = reply;
    }

    public static void request(Activity activity, String appId, AuthSession.Reply reply) {
        AuthStoreHolder.store.request(WKBaseModel.createService(app.remote.AuthApi.class).fetchAppInfo(appId),
                new Dispatcher(new OpenApiAuth(activity, appId, reply), DISPATCH_TYPE));
    }

    private static String error(String msg) {
        JSONObject json = new JSONObject();
        json.put("error", msg);
        return json.toJSONString();
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        if (code != 200 || data == null) {
            onResult(code, msg);
            reply.reply(error(msg));
            return;
        }
        AppInfo info = (AppInfo) data;
        AuthSession.AuthDialog dialog = new AuthSession.AuthDialog(host);
        AuthSession session = new AuthSession(reply, dialog);
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView descTv = new TextView(host);
        descTv.setText(host.getString(com.chat.base.R.string.open_api_auth_desc, info.app_name));
        root.addView(descTv);
        Button authBtn = new Button(host);
        authBtn.setId(com.chat.base.R.id.sureBtn);
        authBtn.setText(com.chat.base.R.string.open_api_auth_confirm);
        authBtn.setOnClickListener(v -> AuthStoreHolder.store.request(
                WKBaseModel.createService(app.remote.AuthApi.class).fetchAuthCode(appId),
                new MultiActionHandler(new Dispatcher(session, DISPATCH_TYPE), 0)));
        root.addView(authBtn);
        Button cancelBtn = new Button(host);
        cancelBtn.setText(android.R.string.cancel);
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancelBtn);
        dialog.dismissListener = d -> reply.reply(error("cancel"));
        dialog.setContentView(root);
        dialog.show();
    }
}
