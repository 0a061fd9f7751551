package com.chat.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.TabActivity;

import app.login.UserApi;
import app.net.json.ResponseListener;

/** Profile completion after the first login: avatar and name; saving opens the main tabs. */
public class PerfectUserInfoActivity extends WKBaseActivity<PerfectUserInfoActivity.Binding> {

    /** Views of this screen. */
    public static class Binding implements c2.a_2 {
        public final LinearLayout root;
        public final AvatarLayout avatarLayout;
        public final TextView uploadHintView;
        public final EditText nameEt;
        public final Button sureBtn;

        Binding(WKBaseActivity<?> a) {
            root = new LinearLayout(a);
            root.setOrientation(LinearLayout.VERTICAL);
            avatarLayout = new AvatarLayout(new ImageView(a));
            uploadHintView = new TextView(a);
            nameEt = new EditText(a);
            sureBtn = new Button(a);
            sureBtn.setText(android.R.string.ok);
            root.addView(avatarLayout.avatarImage);
            root.addView(uploadHintView);
            root.addView(nameEt);
            root.addView(sureBtn);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The avatar part of the screen. */
    public static class AvatarLayout {
        public final ImageView avatarImage;

        AvatarLayout(ImageView avatarImage) {
            this.avatarImage = avatarImage;
        }
    }

    @Override
    public Binding getViewBinding() {
        return new Binding(this);
    }

    @Override
    public void initListener() {
        wkVBinding.sureBtn.setOnClickListener(v -> save());
    }

    /** Sends the entered name to user/current; the reply goes to handleResult. */
    void save() {
        String name = wkVBinding.nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) return;
        JSONObject body = new JSONObject();
        body.put("name", name);
        new WKBaseModel().request(WKBaseModel.createService(UserApi.class).updateUserProfile(body),
                new ResponseListener() {
                    @Override public void onSuccess(Object o) {
                        UserInfoEntity info = AppConfig.getUserInfo();
                        info.name = name;
                        AppConfig.setUserInfo(info);
                        handleResult(PerfectUserInfoActivity.this, 200);
                    }

                    @Override public void onError2(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    public static Binding getBinding(PerfectUserInfoActivity activity) {
        return activity.wkVBinding;
    }

    public static Binding bindingOf(PerfectUserInfoActivity activity) {
        return activity.wkVBinding;
    }

    /** Code 200 opens the main tabs and closes this screen. */
    public static void handleResult(PerfectUserInfoActivity activity, int code) {
        if (code == 200) {
            activity.startActivity(new Intent(activity, TabActivity.class));
            activity.finish();
        }
    }
}
