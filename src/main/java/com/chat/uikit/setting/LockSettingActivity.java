package com.chat.uikit.setting;

import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.UserConfig;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import appmodules.LockSettingListener;

/**
 * When the screen locks after the app is left: off or after 1, 5, 30 or 60 minutes. A choice is
 * sent to the server (LockSettingListener); once saved the screen closes with the lock password
 * (extra "pwd") and the minutes kept in the user's info.
 */
public class LockSettingActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public static final int REQUEST_CODE = 101;
    public String password;
    public String lockSettingKey = "lock_after_minute";
    /** The minutes of each choice, in the listener's index order. */
    static final int[] MINUTES = {0, 1, 5, 30, 60};
    public final CheckedTextView[] choices = new CheckedTextView[MINUTES.length];

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    @Override
    public void initView() {
        password = getIntent().getStringExtra("pwd");
        binding.titleTv.setText(R.string.lock_screen);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        binding.content.addView(rows);
        int current = UserConfig.getUserInfo().lock_after_minute;
        for (int i = 0; i < MINUTES.length; i++) {
            CheckedTextView row = (CheckedTextView) getLayoutInflater()
                    .inflate(android.R.layout.simple_list_item_single_choice, rows, false);
            row.setText(i == 0 ? getString(R.string.lock_after_off) : getString(R.string.lock_after_minutes, MINUTES[i]));
            row.setChecked(MINUTES[i] == current);
            rows.addView(row);
            choices[i] = row;
        }
    }

    @Override
    public void initListener() {
        LockSettingListener listener = new LockSettingListener(this);
        for (int i = 0; i < choices.length; i++) {
            int index = i;
            choices[i].setOnClickListener(v -> listener.onSelected(index));
        }
    }
}
