package com.chat.uikit.user;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import app.dispatch.FileHelperClickListener;

/** The file helper shortcut: what it is, a button that opens its chat (kind 0) and a back button (other kinds). */
public class WKFileHelperActivity extends WKBaseActivity<SimpleBinding> {
    /** Touched by the click listener to make sure the class is initialised. */
    public static int classInit;
    public SimpleBinding binding;
    public Button sendMsgBtn;
    public Button backBtn;

    /** Any other button goes back. */
    public static void handleClick(WKFileHelperActivity activity) {
        activity.finish();
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        TextView desc = new TextView(this);
        desc.setText(R.string.file_helper_desc);
        sendMsgBtn = new Button(this);
        sendMsgBtn.setText(R.string.send_msg);
        backBtn = new Button(this);
        backBtn.setText(R.string.back);
        rows.addView(desc);
        rows.addView(sendMsgBtn);
        rows.addView(backBtn);
        binding.content.addView(rows);
        return binding;
    }

    @Override
    public void initView() {
        binding.titleTv.setText(R.string.file_helper);
    }

    @Override
    public void initListener() {
        sendMsgBtn.setOnClickListener(new FileHelperClickListener(this, 0));
        backBtn.setOnClickListener(new FileHelperClickListener(this, 1));
    }
}
