/*
 * Builds a screen with a single backup button that is handled by a kind-6 ViewClickListener.
 * handleViewClick serialises whatever the message manager's getAll returns with fastjson. It
 * writes the result as UTF-8 bytes to one fixed file in internal storage.
 */
package com.chat.uikit.message;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import com.alibaba.fastjson.JSON;
import com.lorvevan.wukongim.WKIM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Backs up the local messages to a JSON file in the app's files folder. */
public class BackupRestoreMessageActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** Backs the messages up (ViewClickListener kind 6). */
    public android.widget.Button backupBtn;
    /** Writes every stored message to messages_backup.json and shows where. */
    public static void handleViewClick(BackupRestoreMessageActivity activity) {
        // The name is fixed and FileOutputStream truncates, so each backup replaces the previous
        // one.
        File file = new File(activity.getFilesDir(), "messages_backup.json");
        // try-with-resources closes the stream whether the write succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(JSON.toJSONString(WKIM.getInstance().getMsgManager().getAll()).getBytes(StandardCharsets.UTF_8));
            // On success the toast shows the file's absolute path; on an IOException it shows only
            // the exception's message.
            activity.showToast(file.getAbsolutePath());
        } catch (IOException e) {
            activity.showToast(e.getMessage());
        }
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        binding.titleTv.setText(com.chat.uikit.R.string.backup_messages);
        backupBtn = new android.widget.Button(this);
        backupBtn.setText(com.chat.uikit.R.string.backup_messages);
        binding.content.addView(backupBtn);
    }

    public void initListener() {
        backupBtn.setOnClickListener(new app.ui.listeners.ViewClickListener(this, 6));
    }
}
