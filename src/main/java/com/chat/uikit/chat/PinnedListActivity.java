package com.chat.uikit.chat;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.ArrayList;

/** The pinned messages of a chat (extras "channelId", "channelType", "message": their client_msg_no), one row each with its text. */
public class PinnedListActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public LinearLayout rows;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        binding.content.addView(rows);
        return binding;
    }

    public void initView() {
        ArrayList<?> pinned = (ArrayList<?>) getIntent().getSerializableExtra("message");
        if (pinned == null) return;
        for (Object clientMsgNo : pinned) {
            WKMsg msg = WKIM.getInstance().getMsgManager().getWithClientMsgNO(String.valueOf(clientMsgNo));
            if (msg == null || msg.baseContentMsgModel == null) continue;
            TextView row = new TextView(this);
            row.setText(msg.baseContentMsgModel.getDisplayContent());
            rows.addView(row);
        }
    }
}
