package com.chat.uikit.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.t0_2;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserLimit;
import com.chat.base.msg.ChatAdapter;
import com.chat.base.msg.model.WKFileContent;
import com.chat.uikit.base.ItemListAdapter;
import com.chat.uikit.chat.msgmodel.WKCardContent;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKReminder;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKVoiceContent;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui2.ChatEventListener;
import app.chat.ui2.ChatPanel;
import app.subtitle.ChatToolbarItem;

/** The conversation screen of one channel (extras "channelId" and "channelType"): its messages, reminders and sending. */
public class ChatActivity extends WKBaseActivity<ChatBinding> {
    public String channelId;
    public byte channelType = 1;
    public String loginUid;
    public ChatBinding binding;
    /** Rows shown by the message list. */
    public final MessageAdapter adapter = new MessageAdapter();
    public ChatAdapter chatAdapter;
    public ChatPanel chatPanel = new ChatPanel(this);
    public UserLimit userLimit;
    public final ArrayList<WKReminder> reminders = new ArrayList<>();
    public final ArrayList<WKReminder> otherReminders = new ArrayList<>();
    /** Messages of this channel, oldest first. */
    public final List<WKMsg> messages = new ArrayList<>();
    public int unreadCount;
    public int loadState;
    public int topOffset;
    public long typingTime;
    public boolean isRequesting;
    public boolean needsRefresh;
    public boolean needClearUnread;
    public boolean topLayoutShown;
    public boolean isViewingHistory;
    public boolean isScrolling;
    public boolean isPreviewShowing;
    public boolean isMember = true;
    public final ActivityResultLauncher<Intent> mediaLauncher = registerForActivityResult(new t0_2(3), new ChatEventListener(this, 1));
    public final ActivityResultLauncher<Intent> chooseFileLauncher = registerForActivityResult(new t0_2(3), new ChatEventListener(this, 2));
    public final ActivityResultLauncher<Intent> chooseContactLauncher = registerForActivityResult(new t0_2(3), new ChatEventListener(this, 3));

    /** Row list of the chat; rows are the message items built by the chat module. */
    public static class MessageAdapter extends ItemListAdapter<Object> {
        public final List<Object> items = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        channelId = intent.getStringExtra("channelId");
        channelType = intent.getByteExtra("channelType", (byte) 1);
        loginUid = AppConfig.getUid();
        // The chat module uploads a media or file message's attachment before the SDK sends it.
        WKIM.getInstance().getMsgManager().addOnUploadAttachListener(new app.callback3.CallbackDispatcher(0));
        super.onCreate(savedInstanceState);
        // Sent, received and changed (revoked) messages of the open channel redraw the list.
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener(listenerKey(), (msg, end) -> onChannelMessage(msg));
        WKIM.getInstance().getMsgManager().addOnNewMsgListener(listenerKey(), list -> { for (WKMsg m : list) onChannelMessage(m); });
    }

    String listenerKey() {
        return "ChatActivity" + System.identityHashCode(this);
    }

    void onChannelMessage(WKMsg msg) {
        if (msg != null && msg.channelType == channelType && channelId != null && channelId.equals(msg.channelID)) {
            runOnUiThread(this::refresh);
        }
    }

    @Override
    protected void onDestroy() {
        WKIM.getInstance().getMsgManager().removeRefreshMsgListener(listenerKey());
        WKIM.getInstance().getMsgManager().removeNewMsgListener(listenerKey());
        super.onDestroy();
    }

    /** The list's rows: each message's text in a bubble; a long press opens the message's menu. */
    public class RowAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            com.chat.base.views.BubbleLayout bubble = new com.chat.base.views.BubbleLayout(parent.getContext());
            bubble.addView(new androidx.emoji2.widget.EmojiTextView(parent.getContext()));
            return new androidx.recyclerview.widget.RecyclerView.ViewHolder(bubble) {};
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            WKMsg msg = messages.get(position);
            com.chat.base.views.BubbleLayout bubble = (com.chat.base.views.BubbleLayout) holder.itemView;
            androidx.emoji2.widget.EmojiTextView text = (androidx.emoji2.widget.EmojiTextView) bubble.getChildAt(0);
            boolean revoked = msg.remoteExtra != null && msg.remoteExtra.revoke == 1;
            text.setText(revoked ? getString(com.chat.uikit.R.string.msg_revoked)
                    : msg.baseContentMsgModel != null ? msg.baseContentMsgModel.getDisplayContent() : "");
            bubble.setOnLongClickListener(v -> {
                app.chat.MessageMenu.show(ChatActivity.this, msg, text, bubble);
                return true;
            });
        }
    }

    @Override
    public ChatBinding getViewBinding() {
        binding = new ChatBinding(this);
        return binding;
    }

    public void initView() {
        WKChannel channel = getChannel();
        if (channel != null) {
            binding.titleLayout.titleTv.setText(TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark);
        }
        buildToolbar();
        binding.recyclerView.setAdapter(new RowAdapter());
        loadMessages(0, false, 0L, false);
        refreshReminders();
        refreshOtherReminders();
    }

    /** The function buttons the chat modules register in the "chat_toolbar" category, each an icon that runs its item's click. */
    public final List<ChatToolbarItem> toolbarItems = new ArrayList<>();

    void buildToolbar() {
        toolbarItems.clear();
        binding.toolbarLayout.removeAllViews();
        java.util.ArrayList items = events.EventBus.instance.collect(this, "chat_toolbar");
        if (items == null) return;
        for (Object o : items) {
            if (!(o instanceof ChatToolbarItem)) continue;
            ChatToolbarItem item = (ChatToolbarItem) o;
            android.widget.ImageView button = new android.widget.ImageView(this);
            button.setImageResource(item.icon);
            button.setContentDescription(item.sid);
            button.setOnClickListener(v -> item.onClick(this));
            binding.toolbarLayout.addView(button);
            toolbarItems.add(item);
        }
    }

    /** The toolbar button registered under sid, or null. */
    public android.view.View toolbarButton(String sid) {
        for (int i = 0; i < toolbarItems.size(); i++) {
            if (toolbarItems.get(i).sid.equals(sid)) return binding.toolbarLayout.getChildAt(i);
        }
        return null;
    }

    public void initListener() {
        binding.titleLayout.refreshNetBtn.setOnClickListener(v -> {
            v.setEnabled(false);
            WKIM.getInstance().getConnectionManager().disconnect(false);
            WKIM.getInstance().getConnectionManager().connection();
            v.setEnabled(true);
        });
    }

    /** The open channel, or a bare one when it is not stored yet. */
    public WKChannel getChannel() {
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelId, channelType);
        return channel != null ? channel : new WKChannel(channelId, channelType);
    }

    public WKChannel currentChannel() {
        return getChannel();
    }

    public WKChannel y() {
        return getChannel();
    }

    /** Sends content to this channel, asking for receipts when the channel has them on. */
    public void sendMessage(WKMessageContent content) {
        if (content == null) return;
        WKChannel channel = getChannel();
        WKSendOptions options = new WKSendOptions();
        options.setting.receipt = channel.receipt;
        WKIM.getInstance().getMsgManager().sendWithOptions(content, channel, options);
        loadMessages(0, false, 0L, false);
        scrollToBottom();
    }

    public void sendImage(WKImageContent content) {
        sendMessage(content);
    }

    public void sendFile(WKFileContent content) {
        sendMessage(content);
    }

    public void sendCard(WKCardContent content) {
        sendMessage(content);
    }

    public void onVoiceRecorded(WKVoiceContent content) {
        sendMessage(content);
    }

    /** Text typed into the input by another module is sent as is. */
    public void handleTextEvent(String text) {
        if (!TextUtils.isEmpty(text)) sendMessage(new com.lorvevan.wukongim.msgmodel.WKTextContent(text));
    }

    /** A result from the media screen: a mixed message under "mediaMsg" is sent. */
    public void handleActivityResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) return;
        WKMessageContent content = data.getParcelableExtra("mediaMsg");
        if (content != null) sendMessage(content);
    }

    /**
     * Reloads this channel's messages from the store. aroundOrderSeq and the flags are kept for
     * the paging modes of the chat module; the whole channel is read here.
     */
    public void loadMessages(int pullMode, boolean contain, long aroundMsgSeq, boolean isSyncLast) {
        loadState = 1;
        messages.clear();
        for (WKMsg m : WKIM.getInstance().getMsgManager().getAll()) {
            if (m.channelType == channelType && m.channelID != null && m.channelID.equals(channelId)) messages.add(m);
        }
        loadState = 0;
        needsRefresh = false;
        adapter.notifyDataSetChanged();
        if (binding != null && binding.recyclerView.getAdapter() != null) binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void refresh() {
        loadMessages(0, false, 0L, false);
    }

    public void refreshReminders() {
        reminders.clear();
        for (WKReminder r : WKIM.getInstance().getReminderManager().getRemindersWithType(channelId, channelType, 1)) {
            if (r.done == 0) reminders.add(r);
        }
    }

    public void refreshOtherReminders() {
        otherReminders.clear();
        for (WKReminder r : WKIM.getInstance().getReminderManager().getRemindersWithType(channelId, channelType, 2)) {
            if (r.done == 0) otherReminders.add(r);
        }
    }

    /** Shows or hides the pinned-message bar depending on whether it has content. */
    public void refreshPinnedMessages(boolean reload) {
        binding.chatHelperLayout.topPinnedLayout.setVisibility(binding.chatHelperLayout.topPinnedLayout.getChildCount() > 0 ? 0 : 8);
    }

    public void applyUserLimit() {
        needsRefresh = true;
    }

    public void setMemberState(boolean isMember) {
        this.isMember = isMember;
    }

    public void updateTypingTime(long time) {
        typingTime = time;
    }

    public void scrollToBottom() {
        isViewingHistory = false;
        binding.recyclerView.requestLayout();
    }
}
