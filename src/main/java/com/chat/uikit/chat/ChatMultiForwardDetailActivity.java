/*
 * Lists the messages packed inside one stored merged-forward message, found by its client message
 * number, as one text row each, prefixed with the sender's name. getViewBinding creates the row
 * container and initView fills it, so initView relies on binding and rows already existing.
 * initListener registers a command listener under a fixed key, and onDestroy removes it under the
 * same key. If the message is missing or holds other content, the screen shows only its title.
 */
package com.chat.uikit.chat;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;
import com.chat.uikit.chat.msgmodel.WKMultiForwardContent;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;

/**
 * Shows the messages inside a merged-forward message (extra "client_msg_no"), each with its
 * sender (a card's row opens the user); the message's revocation closes the screen (CmdDispatcher type 2).
 */
public class ChatMultiForwardDetailActivity extends WKBaseActivity<SimpleBinding> {
    /**
     * Key for the command listener; initListener adds it and onDestroy removes it under this key,
     * so both must use the same value.
     */
    private static final String CMD_KEY = "ChatMultiForwardDetailActivity";
    public SimpleBinding binding;
    public String clientMsgNo;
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
        clientMsgNo = getIntent().getStringExtra("client_msg_no");
        binding.titleTv.setText(R.string.chat_history);
        WKMsg msg = WKIM.getInstance().getMsgManager().getWithClientMsgNO(clientMsgNo);
        // A missing message or any other content type leaves the list empty instead of failing on
        // the cast below.
        if (msg == null || !(msg.baseContentMsgModel instanceof WKMultiForwardContent)) return;
        for (WKMsg m : ((WKMultiForwardContent) msg.baseContentMsgModel).msgList) {
            // Senders are looked up as channel type 1; an unknown channel or an empty name falls
            // back to the raw uid, e.g. sender "u42" with no cached name shows as "u42: ...".
            WKChannel sender = WKIM.getInstance().getChannelManager().getChannel(m.fromUID, (byte) 1);
            String name = sender == null || TextUtils.isEmpty(sender.channelName) ? m.fromUID : sender.channelName;
            TextView row = new TextView(this);
            // A nested message whose content did not decode (null model) still gets a row, holding
            // only the name and the colon.
            row.setText(name + ": " + (m.baseContentMsgModel == null ? "" : m.baseContentMsgModel.getDisplayContent()));
            // A forwarded card opens the user's detail.
            if (m.baseContentMsgModel instanceof com.chat.uikit.chat.msgmodel.WKCardContent) {
                row.setOnClickListener(new app.chat.ClickHandler(5, new chatlist.ContentAdapter(this), m.baseContentMsgModel));
            }
            rows.addView(row);
        }
    }

    public void initListener() {
        WKIM.getInstance().getCMDManager().addCmdListener(CMD_KEY, new app.chat.ui.CmdDispatcher(this, 2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed under the same key it was added with in initListener.
        WKIM.getInstance().getCMDManager().removeCmdListener(CMD_KEY);
    }
}
