/*
 * Shows the friend's stored remark from the local channel and saves an edited one. The save button
 * posts uid and remark to the server. The answer goes through CallbackAdapter to a
 * CallbackDispatcher holding the remark.
 */
package com.chat.uikit.user;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import account.CallbackAdapter;
import app.dispatch.CallbackDispatcher;
import friend.ConversationService;
import friend.FriendModel;

/** Edits the remark of a friend (extra "channelId"); the saved remark goes to the local channel (CallbackDispatcher kind 1). */
public class SetUserRemarkActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String channelID;
    public EditText remarkEt;
    public Button saveBtn;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        binding.titleTv.setText(R.string.set_remark);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        remarkEt = new EditText(this);
        saveBtn = new Button(this);
        saveBtn.setText(R.string.sure);
        form.addView(remarkEt);
        form.addView(saveBtn);
        binding.content.addView(form);
        return binding;
    }

    public void initView() {
        // The friend's id comes from the "channelId" extra and is reused as uid in the request.
        channelID = getIntent().getStringExtra("channelId");
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelID, (byte) 1);
        // The field is prefilled only when the channel is known locally and has a remark;
        // otherwise it starts empty.
        if (channel != null && channel.channelRemark != null) remarkEt.setText(channel.channelRemark);
    }

    public void initListener() {
        saveBtn.setOnClickListener(v -> {
            // The text is trimmed before sending, so a blank field is sent as an empty remark.
            String remark = remarkEt.getText().toString().trim();
            JSONObject body = new JSONObject();
            body.put("uid", channelID);
            body.put("remark", remark);
            FriendModel.instance.request(WKBaseModel.createService(ConversationService.class).updateRemark(body),
                    new CallbackAdapter(new CallbackDispatcher(1, this, remark), 0));
        });
    }
}
