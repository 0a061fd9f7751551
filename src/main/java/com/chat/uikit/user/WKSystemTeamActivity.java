package com.chat.uikit.user;

import com.chat.uikit.R;

import app.dispatch.SystemTeamClickListener;

/** The system team shortcut: a button that opens its chat (kind 0) and a back button (other kinds). */
public class WKSystemTeamActivity extends ShortcutActivity {
    public WKSystemTeamActivity() {
        super(R.string.system_team, R.string.system_team_desc);
    }

    /** Any other button goes back. */
    public static void handleClick(WKSystemTeamActivity activity) {
        activity.finish();
    }

    @Override
    public void initListener() {
        sendMsgBtn.setOnClickListener(new SystemTeamClickListener(this, 0));
        backBtn.setOnClickListener(new SystemTeamClickListener(this, 1));
    }
}
