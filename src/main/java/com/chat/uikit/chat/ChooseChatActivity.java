package com.chat.uikit.chat;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import android.app.AlertDialog;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Lets the user pick conversations to forward to; the sure button shows how many are checked. */
public class ChooseChatActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** Rows of the chooser (chat picker items). */
    public final List<Object> chatItems = new ArrayList<>();
    public TextView sureBtn;

    /** A dialog with a message and one OK button. */
    public void showSingleBtnDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        sureBtn = new TextView(this);
        sureBtn.setVisibility(android.view.View.INVISIBLE);
        binding.content.addView(sureBtn);
    }

    public void initListener() {
    }
}
