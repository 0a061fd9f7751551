package com.chat.uikit.setting;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

/** Light/dark theme setting: a switch whether the dark theme follows the system. */
public class WKThemeSettingActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public SwitchView followSystemSw;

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
        binding.titleTv.setText(R.string.theme);
        followSystemSw = new SwitchView(this);
        followSystemSw.setText(R.string.theme_follow_system);
        followSystemSw.setChecked(getSharedPreferences("wk_theme", MODE_PRIVATE).getBoolean("follow_system", false));
        binding.content.addView(followSystemSw);
    }

    public void initListener() {
        app.dispatch5.CallbackDispatcher dispatcher = new app.dispatch5.CallbackDispatcher(this, 0);
        followSystemSw.setOnCheckedChangeListener((b, checked) -> dispatcher.onSwitchChanged(followSystemSw, checked));
    }
}
