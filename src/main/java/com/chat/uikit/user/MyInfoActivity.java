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
public class MyInfoActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String avatarPath;
    public TextView sexTv;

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
        sexTv = new TextView(this);
        binding.content.addView(sexTv);
        return binding;
    }

    public void initView() {
        sexTv.setText(AppConfig.getUserInfo().sex == 1 ? R.string.male : R.string.female);
    }

    public void initListener() {
        sexTv.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(new CharSequence[]{getString(R.string.male), getString(R.string.female)},
                        (dialog, which) -> new TaskCallbackAdapter(this, 3).onItemClick(which))
                .show());
    }
}
