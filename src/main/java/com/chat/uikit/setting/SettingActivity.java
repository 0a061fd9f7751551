/*
 * Builds five text rows in a fixed order, each opening its own settings screen. initView creates
 * the rows and stores them in fields; initListener then wires those fields, so it depends on
 * initView having run. Only the lock row passes data: the current user's lock screen password,
 * sent as the "pwd" extra that LockSettingActivity reads in its initView.
 */
package com.chat.uikit.setting;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.UserConfig;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

/** General settings (extra "hasNewVersion"): the app modules, the lock screen, the theme, the message backup and the about screen. */
public class SettingActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public TextView modulesTv;
    public TextView lockTv;
    public TextView themeTv;
    public TextView aboutTv;
    public TextView backupTv;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    @Override
    public void initView() {
        binding.titleTv.setText(R.string.settings);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        binding.content.addView(rows);
        modulesTv = row(rows, R.string.app_modules);
        lockTv = row(rows, R.string.lock_screen);
        themeTv = row(rows, R.string.theme);
        // Backup is added before about, so it appears above it even though its field is declared
        // after.
        backupTv = row(rows, R.string.backup_messages);
        aboutTv = row(rows, R.string.about);
    }

    private TextView row(LinearLayout rows, int text) {
        TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, rows, false);
        row.setText(text);
        rows.addView(row);
        return row;
    }

    @Override
    public void initListener() {
        modulesTv.setOnClickListener(v -> startActivity(new Intent(this, AppModulesActivity.class)));
        lockTv.setOnClickListener(v -> {
            Intent intent = new Intent(this, LockSettingActivity.class);
            // The password is read at tap time, not when the screen opens, so it reflects the user
            // info as stored at that moment.
            intent.putExtra("pwd", UserConfig.getUserInfo().lock_screen_pwd);
            startActivity(intent);
        });
        themeTv.setOnClickListener(v -> startActivity(new Intent(this, WKThemeSettingActivity.class)));
        // The class is fully qualified because the backup screen lives in the message package and
        // is not imported here.
        backupTv.setOnClickListener(v -> startActivity(new Intent(this, com.chat.uikit.message.BackupRestoreMessageActivity.class)));
        aboutTv.setOnClickListener(v -> startActivity(new Intent(this, WKAboutActivity.class)));
    }
}
