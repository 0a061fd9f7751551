/*
 * Shows the pinned messages of a chat as a vertical list, resolving each client message number in
 * the intent's "message" list against the local message store. Image messages become a thumbnail
 * that opens a preview on tap; any other decoded message becomes a text row with its display text.
 * Numbers matching no stored message, or whose content did not decode, are skipped, so the list
 * can be shorter than the input.
 */
package com.chat.uikit.chat;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.ArrayList;

/** The pinned messages of a chat (extras "channelId", "channelType", "message": their client_msg_no), one row each with its text, or its picture. */
public class PinnedListActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public LinearLayout rows;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        binding.titleTv.setText(com.chat.uikit.R.string.pinned_msgs);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        binding.content.addView(rows);
        return binding;
    }

    public void initView() {
        // The extra is cast to a list, and each element is turned into a key with String.valueOf,
        // so entries are looked up by their string form.
        ArrayList<?> pinned = (ArrayList<?>) getIntent().getSerializableExtra("message");
        // Without the extra, the screen shows only its title.
        if (pinned == null) return;
        for (Object clientMsgNo : pinned) {
            WKMsg msg = WKIM.getInstance().getMsgManager().getWithClientMsgNO(String.valueOf(clientMsgNo));
            if (msg == null || msg.baseContentMsgModel == null) continue;
            if (msg.baseContentMsgModel instanceof com.lorvevan.wukongim.msgmodel.WKImageContent) {
                rows.addView(imageRow(msg, (com.lorvevan.wukongim.msgmodel.WKImageContent) msg.baseContentMsgModel));
                // The continue stops an image from also getting a text row.
                continue;
            }
            TextView row = new TextView(this);
            row.setText(msg.baseContentMsgModel.getDisplayContent());
            rows.addView(row);
        }
    }

    /** A pinned picture: its tap previews it, with "forward" in the preview's menu (SwitchClickListener kind 3). */
    android.widget.ImageView imageRow(WKMsg msg, com.lorvevan.wukongim.msgmodel.WKImageContent image) {
        android.widget.ImageView view = new android.widget.ImageView(this);
        view.setId(com.chat.uikit.R.id.imageView);
        com.bumptech.glide.Glide.with(view).load(chatadapter.ImageMessageAdapter.shown(image)).into(view);
        // The preview click takes the message in pinned-message form, so the stored message's ids,
        // sender and type, plus the image's url, size and local path, are copied into a new DTO.
        com.chat.uikit.enity.WKPinnedMsg.MessagesDTO pinned = new com.chat.uikit.enity.WKPinnedMsg.MessagesDTO();
        pinned.message_id = msg.messageID;
        pinned.message_seq = msg.messageSeq;
        pinned.client_msg_no = msg.clientMsgNO;
        pinned.from_uid = msg.fromUID;
        pinned.payload = new com.chat.uikit.enity.WKPinnedMsg.PayloadDTO();
        pinned.payload.type = msg.type;
        pinned.payload.url = image.url;
        pinned.payload.width = image.width;
        pinned.payload.height = image.height;
        pinned.payload.localPath = image.localPath;
        // The listener gets a new adapter, the image url, the DTO and a view holder wrapping only
        // this image view.
        view.setOnClickListener(new app.ui.click.SwitchClickListener(new chatadapter.PinnedMessageAdapter(this), image.url, pinned,
                new com.chad.library.adapter.base.viewholder.BaseViewHolder(view), 3));
        return view;
    }
}
