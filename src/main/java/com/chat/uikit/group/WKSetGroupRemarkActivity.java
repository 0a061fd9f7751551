/*
 * Lets the user edit their remark for one group. getViewBinding builds a vertical form with a text
 * field and a confirm button, and the other two methods rely on those views, so it must run before
 * them. initView reads the group id and pre-fills the field from the local channel store. The
 * button sends the text as a group settings update.
 */
package com.chat.uikit.group;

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

/** Edits the user's remark for a group (extra "groupId"); the answer goes to DispatchListener's remark branch. */
public class WKSetGroupRemarkActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String groupId;
    public EditText remarkEt;
    public Button saveBtn;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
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
        groupId = getIntent().getStringExtra("groupId");
        binding.titleTv.setText(R.string.group_remark);
        // The channel is looked up with type 2. Only a found channel with a non-null remark fills
        // the field; otherwise it starts empty.
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(groupId, (byte) 2);
        if (channel != null && channel.channelRemark != null) remarkEt.setText(channel.channelRemark);
    }

    public void initListener() {
        saveBtn.setOnClickListener(v -> {
            JSONObject body = new JSONObject();
            // The text is trimmed, so surrounding spaces are never saved. An empty result is still
            // sent rather than skipped.
            body.put("remark", remarkEt.getText().toString().trim());
            new WKBaseModel().request(WKBaseModel.createService(group.GroupService.class).updateSetting(groupId, body),
                    new callback.ActionCallback(new app.callback2.DispatchListener(this, 1), 5));
        });
    }
}
