package com.chat.uikit.user;

import android.app.AlertDialog;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;
import androidx.activity.result.b_2;

import util.executor.TaskCallbackAdapter;

/** The user's own profile: the gender row opens a male/female chooser that saves the choice. */
public class MyInfoActivity extends WKBaseActivity<SimpleBinding> implements appmodules.BubblePopupHost {
    public SimpleBinding binding;
    public String avatarPath;
    public TextView sexTv;
    /** The bound phone; a tap offers to unbind it (or to bind one when none is bound). */
    public TextView phoneTv;
    /** Opens the avatar screen, whose new avatar comes back through handleAvatarResult. */
    public TextView avatarTv;
    public final androidx.activity.result.ActivityResultLauncher<android.content.Intent> avatarLauncher =
            registerForActivityResult(new androidx.fragment.app.t0_2(3), result -> new app.scanner.CallbackDispatcher(this, 2).onActivityResult(result));
    /** The user's name; a tap opens its edit (UpdateUserInfoActivity). */
    public TextView nameTv;
    /** Opens my QR code. */
    public TextView qrTv;

    private void showPhone() {
        String phone = AppConfig.getUserInfo().phone;
        phoneTv.setText(android.text.TextUtils.isEmpty(phone) ? getString(R.string.phone_not_bound) : phone);
    }

    /** The unbind answer: 200 drops the phone from the user, anything else is shown. */
    @Override
    public void onResult(int code, String msg) {
        if (code != 200) {
            showToast(msg);
            return;
        }
        UserInfoEntity user = AppConfig.getUserInfo();
        user.phone = "";
        AppConfig.setUserInfo(user);
        showPhone();
    }

    /** The avatar picker answered: the chosen file ("path") becomes the new avatar. */
    public static void handleAvatarResult(MyInfoActivity activity, b_2 result) {
        if (activity == null || result == null || result.resultCode != RESULT_OK || result.data == null) return;
        activity.avatarPath = result.data.getStringExtra("path");
    }

    /** The server took the new gender (1 male, 0 female): keep it with the user and show it. */
    public void showSex(int sex) {
        UserInfoEntity user = AppConfig.getUserInfo();
        user.sex = sex;
        AppConfig.setUserInfo(user);
        sexTv.setText(sex == 1 ? R.string.male : R.string.female);
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        binding.titleTv.setText(R.string.my_info);
        sexTv = new TextView(this);
        phoneTv = new TextView(this);
        android.widget.LinearLayout rows = new android.widget.LinearLayout(this);
        rows.setOrientation(android.widget.LinearLayout.VERTICAL);
        avatarTv = new TextView(this);
        avatarTv.setText(R.string.avatar);
        rows.addView(avatarTv);
        nameTv = new TextView(this);
        rows.addView(nameTv);
        rows.addView(sexTv);
        rows.addView(phoneTv);
        qrTv = new TextView(this);
        qrTv.setText(R.string.my_qr);
        rows.addView(qrTv);
        binding.content.addView(rows);
        return binding;
    }

    public void initView() {
        sexTv.setText(AppConfig.getUserInfo().sex == 1 ? R.string.male : R.string.female);
        showPhone();
    }

    public void initListener() {
        sexTv.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(new CharSequence[]{getString(R.string.male), getString(R.string.female)},
                        (dialog, which) -> new TaskCallbackAdapter(this, 3).onItemClick(which))
                .show());
        qrTv.setOnClickListener(v -> startActivity(new android.content.Intent(this, UserQrActivity.class)));
        avatarTv.setOnClickListener(v -> avatarLauncher.launch(new android.content.Intent(this, MyHeadPortraitActivity.class)));
        nameTv.setOnClickListener(v -> startActivity(new android.content.Intent(this, UpdateUserInfoActivity.class)));
        phoneTv.setOnClickListener(v -> {
            if (android.text.TextUtils.isEmpty(AppConfig.getUserInfo().phone)) {
                startActivity(new android.content.Intent(this, BindPhoneActivity.class));
                return;
            }
            ui.StateManager.host = this;
            new AlertDialog.Builder(this).setMessage(R.string.unbind_phone_confirm)
                    .setNegativeButton(R.string.cancel, (d, w) -> new app.scanner.QrCodeProcessor(1).onClick(0))
                    .setPositiveButton(R.string.sure, (d, w) -> new app.scanner.QrCodeProcessor(1).onClick(1))
                    .show();
        });
    }

    /** Back from binding a phone or editing the name: the rows show what was kept with the user. */
    @Override
    protected void onResume() {
        super.onResume();
        nameTv.setText(AppConfig.getUserInfo().name);
        showPhone();
    }

    @Override
    protected void onDestroy() {
        if (ui.StateManager.host == this) ui.StateManager.host = null;
        super.onDestroy();
    }
}
