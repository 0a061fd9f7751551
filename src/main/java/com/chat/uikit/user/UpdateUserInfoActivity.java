package com.chat.uikit.user;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Edits one field of the user's profile. */
public class UpdateUserInfoActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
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
    }

    public void initListener() {
    }
}
