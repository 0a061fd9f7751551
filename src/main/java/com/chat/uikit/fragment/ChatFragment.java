package com.chat.uikit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chat.base.racing.models.BootInfo;
import com.chat.uikit.chat.adapter.ChatConversationAdapter;
import com.chat.uikit.enity.ChatConversationMsg;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKCMD;
import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui3.ChatFragmentCallbacks;

/** The conversation list tab: loads conversations from the SDK and keeps the unread total. */
public class ChatFragment extends Fragment {
    public final ChatConversationAdapter chatAdapter = new ChatConversationAdapter();
    /** Same rows as chatAdapter. */
    public final ChatConversationAdapter adapter = chatAdapter;
    public List<ChatConversationMsg> conversations = new ArrayList<>();
    public List<ChatConversationMsg> searchResults = new ArrayList<>();
    public boolean searchMode;
    public boolean hasSearchResult;
    public boolean conversationsLoaded;
    public int unreadTotal;
    private TextView unreadTv;
    public androidx.recyclerview.widget.RecyclerView listView;

    String listenerKey() {
        return "ChatFragment" + System.identityHashCode(this);
    }

    /** One row a conversation: name, last message and its pin/mute/send-fail marks; a click opens its chat, a long press pin, mute and delete. */
    public class RowAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return chatAdapter.getData().size();
        }

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new androidx.recyclerview.widget.RecyclerView.ViewHolder(new TextView(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            com.lorvevan.wukongim.entity.WKUIConversationMsg msg = chatAdapter.getData().get(position).uiConversationMsg;
            WKChannel channel = msg.getWkChannel();
            // A channel not stored yet is fetched; once saved, the refreshed channel reloads the rows.
            if (channel == null) WKIM.getInstance().getChannelManager().fetchChannelInfo(msg.channelID, msg.channelType);
            boolean top = channel != null && channel.top == 1;
            boolean mute = channel != null && channel.mute == 1;
            String name = channel == null ? msg.channelID
                    : !android.text.TextUtils.isEmpty(channel.channelRemark) ? channel.channelRemark
                    : !android.text.TextUtils.isEmpty(channel.channelName) ? channel.channelName : msg.channelID;
            com.lorvevan.wukongim.entity.WKMsg last = msg.getWkMsg();
            boolean mentioned = WKIM.getInstance().getReminderManager().getRemindersWithType(msg.channelID, msg.channelType, 1).stream().anyMatch(r -> r.done == 0);
            String text = (mentioned ? "[@] " : "") + name + (msg.unreadCount > 0 ? " (" + msg.unreadCount + ")" : "") + (top ? " ^" : "") + (mute ? " ~" : "")
                    + (last != null && last.baseContentMsgModel != null ? ": " + last.baseContentMsgModel.getDisplayContent() : "");
            ((TextView) holder.itemView).setText(text);
            // A last message that failed to send (status 2) shows the send-fail mark at the row's end; a tap on it asks to send it again.
            boolean failed = last != null && last.status == 2;
            ((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(0, 0, failed ? com.chat.uikit.R.mipmap.icon_send_fail : 0, 0);
            holder.itemView.setOnTouchListener(failed ? (v, event) -> onSendFailMarkTouch((TextView) v, event, msg) : null);
            holder.itemView.setOnClickListener(v -> chatnav.ChatLauncher.instance.open(
                    new app.subtitle.ChatRequest(v.getContext(), msg.channelID, msg.channelType, 0L, false)));
            ChatFragmentCallbacks callbacks = new ChatFragmentCallbacks(ChatFragment.this, 0);
            List<com.chat.base.entity.PopupMenuItem> items = new ArrayList<>();
            items.add(new com.chat.base.entity.PopupMenuItem(top ? com.chat.uikit.R.string.conversation_cancel_top : com.chat.uikit.R.string.conversation_top, 0, () -> {
                callbacks.onMenuClick(ChatConversationAdapter.ItemMenu.top, msg);
                loadConversations(ChatFragment.this);
            }));
            items.add(new com.chat.base.entity.PopupMenuItem(mute ? com.chat.uikit.R.string.conversation_cancel_mute : com.chat.uikit.R.string.conversation_mute, 0,
                    () -> callbacks.onMenuClick(ChatConversationAdapter.ItemMenu.mute, msg)));
            items.add(new com.chat.base.entity.PopupMenuItem(com.chat.uikit.R.string.base_delete, 0,
                    () -> callbacks.onMenuClick(ChatConversationAdapter.ItemMenu.delete, msg)));
            app.menu.DialogHolder.menuDialog.bindPopupMenu(holder.itemView, items);
        }
    }

    /**
     * A touch on the send-fail mark of a row (its end drawable) is the mark's: a tap asks in a dialog
     * whether to send the message again, and OK (chat.util.Dispatcher.h) has DispatchListener's
     * option 1 send a copy of it in place of the failed one. Other touches go to the row.
     */
    static boolean onSendFailMarkTouch(TextView row, android.view.MotionEvent event, com.lorvevan.wukongim.entity.WKUIConversationMsg msg) {
        android.graphics.drawable.Drawable mark = row.getCompoundDrawables()[2];
        if (mark == null || event.getX() < row.getWidth() - row.getPaddingRight() - mark.getBounds().width()) return false;
        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            chat.util.Dispatcher resend = new chat.util.Dispatcher(new app.callback2.DispatchListener(msg, 2), 9);
            new android.app.AlertDialog.Builder(row.getContext()).setMessage(com.chat.uikit.R.string.msg_resend)
                    .setNegativeButton(com.chat.uikit.R.string.cancel, null)
                    .setPositiveButton(com.chat.uikit.R.string.sure, (d, w) -> resend.h())
                    .show();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        WKIM.getInstance().getMsgManager().removeNewMsgListener(listenerKey());
        WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(listenerKey());
        WKIM.getInstance().getMsgManager().removeClearMsg(listenerKey());
        WKIM.getInstance().getCMDManager().removeCmdListener(listenerKey());
        WKIM.getInstance().getMsgManager().removeRefreshMsgListener(listenerKey());
        WKIM.getInstance().getReminderManager().removeNewReminderListener(listenerKey());
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar(inflater.getContext()));
        pcLoginView = new TextView(inflater.getContext());
        pcLoginView.setText(com.chat.uikit.R.string.pc_login_title);
        pcLoginView.setVisibility(View.GONE);
        pcLoginView.setOnClickListener(new app.chat.ui3.ChatFragmentClickListener(this, 2));
        root.addView(pcLoginView);
        unreadTv = new TextView(inflater.getContext());
        root.addView(unreadTv);
        listView = new androidx.recyclerview.widget.RecyclerView(inflater.getContext());
        listView.setAdapter(new RowAdapter());
        root.addView(listView);
        chatAdapter.onChanged = (start, count) -> {
            refreshUnreadCount();
            listView.getAdapter().notifyDataSetChanged();
        };
        // New messages, own messages once sent (the SDK's message refresh, at the end of its batch), cleared histories, changed
        // channels (a mute from the server), synced reminders (a mention done) and commands reload the rows.
        WKIM.getInstance().getMsgManager().addOnNewMsgListener(listenerKey(), list -> loadConversations(this));
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener(listenerKey(), (msg, end) -> {
            if (end) loadConversations(this);
        });
        WKIM.getInstance().getReminderManager().addOnNewReminderListener(listenerKey(), list -> loadConversations(this));
        WKIM.getInstance().getMsgManager().addOnClearMsgListener(listenerKey(), (id, type, from) -> loadConversations(this));
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(listenerKey(), (channel, end) -> loadConversations(this));
        WKIM.getInstance().getCMDManager().addCmdListener(listenerKey(), new app.chat.ui.CmdDispatcher(this, 4));
        loadConversations(this);
        // The RTC credentials for calls (user/jgtoken); they reach the call engine in onRtcResult.
        new com.chat.base.common.CommonModel().getJgToken(new ChatFragmentCallbacks(this, 11));
        return root;
    }

    /** The title bar: the title (a switcher: a new title slides in; a click goes back to the first row), the contacts, refresh and "+" buttons. */
    public android.widget.TextSwitcher titleSwitcher;
    public android.widget.ImageView contactsIv;
    public android.widget.ImageView refreshIv;
    /** The "+" button: the menu of the "tab_menus" entries (scan, add friends, group chat, web login). */
    public android.widget.ImageView addIv;

    View titleBar(android.content.Context context) {
        LinearLayout bar = new LinearLayout(context);
        titleSwitcher = new android.widget.TextSwitcher(context);
        titleSwitcher.setFactory(new app.chat.ui3.TitleSwitcherFactory(this));
        titleSwitcher.setText(getString(com.chat.uikit.R.string.app_name));
        titleSwitcher.setOnClickListener(new app.chat.ui3.ChatFragmentClickListener(this, 3));
        bar.addView(titleSwitcher, new LinearLayout.LayoutParams(0, -2, 1f));
        contactsIv = new android.widget.ImageView(context);
        contactsIv.setImageResource(com.chat.uikit.R.mipmap.icon_groups);
        contactsIv.setOnClickListener(new app.chat.ui3.ChatFragmentClickListener(this, 0));
        bar.addView(contactsIv);
        refreshIv = new android.widget.ImageView(context);
        refreshIv.setImageResource(android.R.drawable.ic_popup_sync);
        refreshIv.setOnClickListener(new app.chat.ui3.ChatFragmentClickListener(this, 1));
        bar.addView(refreshIv);
        addIv = new android.widget.ImageView(context);
        addIv.setImageResource(android.R.drawable.ic_menu_add);
        addIv.setOnClickListener(new app.chat.ui2.MenuClickListener(4));
        bar.addView(addIv);
        return bar;
    }

    /** The PC-login banner: shown while the user's web/PC session is on; a tap opens the PC login screen. */
    public TextView pcLoginView;

    @Override
    public void onResume() {
        super.onResume();
        new com.chat.base.base.WKBaseModel().request(com.chat.base.base.WKBaseModel.createService(app.login.UserApi.class).pcOnline(), new app.net.json.ResponseListener() {
            public void onSuccess(Object o) {
                pcLoginView.setVisibility(((com.alibaba.fastjson.JSONObject) o).getIntValue("online") == 1 ? View.VISIBLE : View.GONE);
            }

            public void onError2(int code, String msg) {
            }
        });
    }

    /** Reads every conversation from the SDK (app.callback.DispatchRunnable kind 25); the rows arrive in ChatFragmentCallbacks.onResult. */
    public static void loadConversations(ChatFragment fragment) {
        new app.callback.DispatchRunnable(new ChatFragmentCallbacks(fragment, 0), 25).run();
    }

    /** Shows loaded rows unless a search is showing its own results. */
    public void showConversations(List<ChatConversationMsg> list) {
        conversations = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // Pinned conversations first, each group newest first.
        conversations.sort((a, b) -> {
            int topA = a.uiConversationMsg.getWkChannel() != null ? a.uiConversationMsg.getWkChannel().top : 0;
            int topB = b.uiConversationMsg.getWkChannel() != null ? b.uiConversationMsg.getWkChannel().top : 0;
            if (topA != topB) return topB - topA;
            return Long.compare(b.uiConversationMsg.lastMsgTimestamp, a.uiConversationMsg.lastMsgTimestamp);
        });
        // Search results stay while a search shows them; else the full list (dispatch3.DispatchRunnable kind 27).
        new app.dispatch3.DispatchRunnable(this, 27).run();
    }

    public void onConversationsLoaded() {
        refreshUnreadCount();
    }

    /** Sums the unread counts of the rows. */
    public void refreshUnreadCount() {
        int total = 0;
        for (ChatConversationMsg m : chatAdapter.getData()) {
            if (m.uiConversationMsg != null) total += m.uiConversationMsg.unreadCount;
        }
        unreadTotal = total;
        if (unreadTv != null) unreadTv.setText(total > 0 ? String.valueOf(total) : "");
    }

    /** New server addresses arrived: the IM connection is rebuilt. */
    public static void handleBootInfo(ChatFragment fragment, BootInfo bootInfo) {
        if (bootInfo == null) return;
        WKIM.getInstance().getConnectionManager().disconnect(false);
        WKIM.getInstance().getConnectionManager().connection();
    }

    public static void handleCallback(ChatFragment fragment) {
        loadConversations(fragment);
    }

    /** Stores the channel's pinned flag (1 pinned, 0 not). */
    public static void setChannelTop(String channelId, byte channelType, int top) {
        WKIM.getInstance().getChannelManager().updateTop(channelId, channelType, top);
    }

    /** The title bar's refresh button: the conversations are read again. */
    public static void onSecondaryActionClick(ChatFragment fragment) {
        loadConversations(fragment);
    }

    /** A click on the title: the list goes back to its first row. */
    public static void onDefaultActionClick(ChatFragment fragment) {
        if (fragment.listView != null) fragment.listView.scrollToPosition(0);
    }

    /** Commands that change conversations reload the list. */
    public static void handleCmd(ChatFragment fragment, WKCMD cmd) {
        if (cmd == null || cmd.cmdKey == null) return;
        switch (cmd.cmdKey) {
            case "unreadClear":
                // The channel's unread count as the server keeps it (cleared on this or another device).
                com.lorvevan.wukongim.entity.WKConversationMsg conv = cmd.paramJsonObject == null ? null : WKIM.getInstance().getConversationManager()
                        .getWithChannel(cmd.paramJsonObject.optString("channel_id"), (byte) cmd.paramJsonObject.optInt("channel_type"));
                if (conv != null) {
                    conv.unreadCount = cmd.paramJsonObject.optInt("unread");
                    WKIM.getInstance().getConversationManager().updateWithMsg(conv);
                }
                loadConversations(fragment);
                break;
            case "syncConversation":
            case "messageRevoke":
                loadConversations(fragment);
                break;
            default:
                break;
        }
    }
}
