package com.chat.uikit.setting;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AppConfig2;
import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

/**
 * Message notification settings: the new-message notice switch is saved as the user's
 * new_msg_notice setting (PUT user/my/setting) and kept as uid_new_msg_notice; a refusal is
 * shown and switches it back.
 */
public class MsgNoticesSettingActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public SwitchView noticeSw;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    /** The switch's setting of the logged-in user (1 on, the default; 0 off), read by the chat's message notification. */
    public static String key() {
        return AppConfig.getUid() + "_new_msg_notice";
    }

    public void initView() {
        binding.titleTv.setText(R.string.new_msg_notice);
        noticeSw = new SwitchView(this);
        noticeSw.setText(R.string.new_msg_notice);
        noticeSw.setChecked(AppConfig2.getInstance().preferences.getInt(key(), 1) == 1);
        binding.content.addView(noticeSw);
    }

    public void initListener() {
        noticeSw.setOnCheckedChangeListener((b, checked) -> {
            if (!noticeSw.isEnabled()) return;
            JSONObject body = new JSONObject();
            body.put("new_msg_notice", checked ? 1 : 0);
            noticeSw.setEnabled(false);
            new WKBaseModel().request(WKBaseModel.createService(app.login.UserApi.class).updateSettings(body), new app.net.json.ResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    AppConfig2.getInstance().preferences.edit().putInt(key(), checked ? 1 : 0).apply();
                    noticeSw.setEnabled(true);
                }

                @Override
                public void onError2(int code, String msg) {
                    showToast(msg);
                    noticeSw.setChecked(!checked);
                    noticeSw.setEnabled(true);
                }
            });
        });
    }
}
