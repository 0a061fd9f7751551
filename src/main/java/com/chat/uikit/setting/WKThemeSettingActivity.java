package com.chat.uikit.setting;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Light/dark theme setting. */
public class WKThemeSettingActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** Stores whether the dark theme follows the system and redraws the screen. */
    public static void onThemeSwitchChanged(WKThemeSettingActivity activity, boolean followSystem) {
        activity.getSharedPreferences("wk_theme", MODE_PRIVATE).edit().putBoolean("follow_system", followSystem).apply();
        activity.recreate();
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
