/*
 * Builds its views in code through Binding and sends avatar and confirm taps to
 * PerfectUserInfoClickListener kinds 0 and 1. Saving happens in two static steps. onSubmitClick
 * checks the name and sends it. The server's reply code is routed through EventDispatcher and
 * DispatchListener kind 18 to handleResult. The name is read from nameEt both when sending and on
 * success, so an edit made while waiting changes what is stored locally.
 */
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

import app.callback2.DispatchListener;
import app.login.EventDispatcher;
import app.login.UserApi;
import app.login.listeners.PerfectUserInfoClickListener;

/** Profile completion after the first login: avatar and name; saving opens the main tabs. */
public class PerfectUserInfoActivity extends WKBaseActivity<PerfectUserInfoActivity.Binding> {

    /** Views of this screen. */
    public static class Binding implements c2.a_2 {
        /**
         * The LinearLayout that getRoot returns; every other view of the screen is added to it.
         */
        public final LinearLayout root;
        public final TextView titleTv;
        public final AvatarLayout avatarLayout;
        public final TextView uploadHintView;
        public final EditText nameEt;
        public final Button sureBtn;

        /**
         * Adds the views in display order: title, avatar, upload hint, name field and confirm
         * button.
         */
        Binding(WKBaseActivity<?> a) {
            root = new LinearLayout(a);
            root.setOrientation(LinearLayout.VERTICAL);
            titleTv = new TextView(a);
            titleTv.setText(com.chat.login.R.string.perfect_user_info_title);
            // The wrapper holds only the ImageView; root receives that ImageView directly, not the
            // wrapper.
            avatarLayout = new AvatarLayout(new ImageView(a));
            avatarLayout.avatarImage.setImageResource(com.chat.login.R.drawable.default_view_bg);
            uploadHintView = new TextView(a);
            uploadHintView.setText(com.chat.login.R.string.perfect_user_info_avatar_hint);
            nameEt = new EditText(a);
            nameEt.setHint(com.chat.login.R.string.profile_input_name);
            sureBtn = new Button(a);
            sureBtn.setText(android.R.string.ok);
            root.addView(titleTv);
            // 64dp in pixels, truncated by the cast; for example, density 2.5 gives 160 px for a
            // square avatar.
            int avatarSize = (int) (64 * a.getResources().getDisplayMetrics().density);
            root.addView(avatarLayout.avatarImage, new LinearLayout.LayoutParams(avatarSize, avatarSize));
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
        // Returns a new view tree on each call.
        return new Binding(this);
    }

    @Override
    public void initListener() {
        // Kind 0 for the avatar tap and kind 1 for the confirm tap; the listener decides what each
        // does.
        wkVBinding.avatarLayout.avatarImage.setOnClickListener(new PerfectUserInfoClickListener(this, 0));
        wkVBinding.sureBtn.setOnClickListener(new PerfectUserInfoClickListener(this, 1));
    }

    /** Sends the entered name to user/current (PUT); the reply goes to handleResult (DispatchListener kind 18). */
    public static void onSubmitClick(PerfectUserInfoActivity activity) {
        // Trimmed, so a name of only spaces counts as empty: "  " shows the input hint as a toast
        // and sends nothing.
        String name = activity.wkVBinding.nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            activity.showToast(com.chat.login.R.string.profile_input_name);
            return;
        }
        activity.loadingPopup.q();
        // The body carries only "name"; nothing about the avatar is sent here.
        JSONObject body = new JSONObject();
        body.put("name", name);
        // EventDispatcher kind 0 passes the reply to the kind-18 DispatchListener.
        new WKBaseModel().request(WKBaseModel.createService(UserApi.class).updateUserProfile(body),
                new EventDispatcher(new DispatchListener(activity, 18), 0));
    }

    /**
     * Returns the same binding as bindingOf.
     */
    public static Binding getBinding(PerfectUserInfoActivity activity) {
        return activity.wkVBinding;
    }

    /**
     * Returns the same binding as getBinding.
     */
    public static Binding bindingOf(PerfectUserInfoActivity activity) {
        return activity.wkVBinding;
    }

    /** Code 200 keeps the new name, opens the main tabs and closes this screen; else a retry hint. */
    public static void handleResult(PerfectUserInfoActivity activity, int code) {
        // Runs before the code check, so it happens on both success and failure.
        activity.hideLoading();
        if (code == 200) {
            UserInfoEntity info = AppConfig.getUserInfo();
            // Re-reads the field instead of reusing the value sent, then writes it to both the
            // stored user info and the stored user name.
            info.name = activity.wkVBinding.nameEt.getText().toString().trim();
            AppConfig.setUserInfo(info);
            AppConfig.setUserName(info.name);
            activity.startActivity(new Intent(activity, TabActivity.class));
            // Closing after starting the tabs keeps this screen out of the back stack.
            activity.finish();
        } else {
            // Any code other than 200, including other 2xx codes, shows the retry hint and leaves
            // the screen open.
            activity.showToast(com.chat.login.R.string.login_error_retry);
        }
    }
}
