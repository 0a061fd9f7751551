package com.chat.uikit.user;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import androidx.activity.result.b_2;

/** The user's own profile. */
public class MyInfoActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String avatarPath;

    /** The avatar picker answered: the chosen file ("path") becomes the new avatar. */
    public static void handleAvatarResult(MyInfoActivity activity, b_2 result) {
        if (activity == null || result == null || result.resultCode != RESULT_OK || result.data == null) return;
        activity.avatarPath = result.data.getStringExtra("path");
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
    }

    public void initListener() {
    }
}
