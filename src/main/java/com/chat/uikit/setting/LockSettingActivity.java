package com.chat.uikit.setting;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Sets the screen lock password and delay. */
public class LockSettingActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public static final int REQUEST_CODE = 101;
    public String password;
    public String lockSettingKey = "lock_after_minute";

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        password = getIntent().getStringExtra("pwd");
    }

    public void initListener() {
    }
}
