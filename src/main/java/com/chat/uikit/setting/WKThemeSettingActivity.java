package com.chat.uikit.setting;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

/** Light/dark theme setting: a switch whether the dark theme follows the system. */
public class WKThemeSettingActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public SwitchView followSystemSw;

    /** Stores whether the dark theme follows the system, applies it and redraws the screen. */
    public static void onThemeSwitchChanged(WKThemeSettingActivity activity, boolean followSystem) {
        activity.getSharedPreferences("wk_theme", MODE_PRIVATE).edit().putBoolean("follow_system", followSystem).apply();
        applyTheme(activity);
        activity.recreate();
    }

    /** The stored choice as the app's night mode: the system's when following it, else never night. */
    public static void applyTheme(Context context) {
        AppCompatDelegate.setDefaultNightMode(context.getSharedPreferences("wk_theme", MODE_PRIVATE).getBoolean("follow_system", false)
                ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_NO);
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
