package com.chat.login.ui;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.ViewRootBinding;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AppConfig2;
import com.chat.login.R;

import app.login.listeners.PcLoginClickListener;

/**
 * The account is also logged in on a PC: back, mute the phone's notifications while the PC is on
 * (the user's mute_of_app setting), the file helper chat, and quitting the PC login.
 */
public class PCLoginViewActivity extends WKBaseActivity<ViewRootBinding> {
    public TextView backTv;
    public TextView muteTv;
    public TextView fileHelperTv;
    public Button quitBtn;

    @Override
    public ViewRootBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        backTv = add(root, new TextView(this), android.R.string.cancel);
        add(root, new TextView(this), R.string.pc_login_title);
        muteTv = add(root, new TextView(this), R.string.pc_mute_phone);
        fileHelperTv = add(root, new TextView(this), R.string.file_helper_title);
        quitBtn = add(root, new Button(this), R.string.pc_quit_login);
        return new ViewRootBinding(root);
    }

    private <T extends TextView> T add(LinearLayout root, T view, int text) {
        view.setText(text);
        root.addView(view);
        return view;
    }

    @Override
    public void initView() {
        showMute();
    }

    @Override
    public void initListener() {
        backTv.setOnClickListener(new PcLoginClickListener(this, 0));
        muteTv.setOnClickListener(new PcLoginClickListener(this, 1));
        quitBtn.setOnClickListener(new PcLoginClickListener(this, 2));
        fileHelperTv.setOnClickListener(new PcLoginClickListener(this, 3));
    }

    /** The mute entry is selected while the user's stored mute_of_app is 1. */
    public void showMute() {
        muteTv.setSelected(AppConfig2.getInstance().getInt(AppConfig.getUid() + "_mute_of_app") == 1);
    }

    /** Clicks of a type the listener does not know: nothing to do. */
    public static void onDefaultClick(PCLoginViewActivity activity) {
    }
}
