/*
 * Edits the user's display name: initView fills the field with the cached name, and the sure
 * button sends it to the server. The answer is turned into a code and a message for the
 * app.scanner.CallbackDispatcher built in initListener. handleUpdateResult closes the screen with
 * RESULT_OK on 200 and shows the message otherwise.
 */
package com.chat.uikit.user;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

/** Edits one field of the user's profile: the name (PUT user/current), kept with the user once taken. */
public class UpdateUserInfoActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public EditText contentEt;
    public Button sureBtn;

    /** The update answered: 200 closes with RESULT_OK, anything else is shown. */
    public static void handleUpdateResult(UpdateUserInfoActivity activity, int code, String msg) {
        if (activity == null) return;
        if (code == 200) {
            activity.setResult(RESULT_OK);
            activity.finish();
        } else {
            activity.showToast(msg);
        }
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        binding.titleTv.setText(R.string.update_name);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        contentEt = new EditText(this);
        contentEt.setText(AppConfig.getUserInfo().name);
        rows.addView(contentEt);
        sureBtn = new Button(this);
        sureBtn.setText(R.string.sure);
        rows.addView(sureBtn);
        binding.content.addView(rows);
    }

    public void initListener() {
        // One dispatcher is built per initListener call and shared by every tap.
        app.scanner.CallbackDispatcher result = new app.scanner.CallbackDispatcher(this, 0);
        sureBtn.setOnClickListener(v -> {
            String name = contentEt.getText().toString();
            JSONObject body = new JSONObject();
            body.put("name", name);
            new WKBaseModel().request(WKBaseModel.createService(app.user.UserService.class).updateInfo(body), new app.net.json.ResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    // A body that is not a CommonResponse counts as success, as does status 0 or
                    // 200; status 500, for example, is passed on with its msg.
                    CommonResponse r = o instanceof CommonResponse ? (CommonResponse) o : null;
                    if (r == null || r.status == 0 || r.status == 200) {
                        UserInfoEntity user = AppConfig.getUserInfo();
                        // The name is sent as typed but cached trimmed: " Ann " is stored as
                        // "Ann".
                        user.name = name.trim();
                        AppConfig.setUserInfo(user);
                        // Success is reported as code 200 with an empty message, whatever status
                        // the body held.
                        result.onResult(200, "");
                    } else {
                        result.onResult(r.status, r.msg);
                    }
                }

                @Override
                public void onError2(int code, String msg) {
                    // Transport and server errors reach the dispatcher with their own code and
                    // message.
                    result.onResult(code, msg);
                }
            });
        });
    }
}
