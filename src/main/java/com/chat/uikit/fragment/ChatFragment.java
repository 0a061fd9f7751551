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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        unreadTv = new TextView(inflater.getContext());
        root.addView(unreadTv);
        chatAdapter.onChanged = (start, count) -> refreshUnreadCount();
        loadConversations(this);
        // The RTC credentials for calls (user/jgtoken); they reach the call engine in onRtcResult.
        new com.chat.base.common.CommonModel().getJgToken(new ChatFragmentCallbacks(this, 11));
        return root;
    }

    /** Reads every conversation from the SDK; the rows arrive in ChatFragmentCallbacks.onResult. */
    public static void loadConversations(ChatFragment fragment) {
        WKIM.getInstance().getConversationManager().getAll(new ChatFragmentCallbacks(fragment, 0));
    }

    /** Shows loaded rows unless a search is showing its own results. */
    public void showConversations(List<ChatConversationMsg> list) {
        conversations = list == null ? new ArrayList<>() : list;
        if (!(searchMode && hasSearchResult)) chatAdapter.setItems(conversations);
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
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelId, channelType);
        if (channel == null) channel = new WKChannel(channelId, channelType);
        channel.top = top;
        WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
    }

    /** Commands that change conversations reload the list. */
    public static void handleCmd(ChatFragment fragment, WKCMD cmd) {
        if (cmd == null || cmd.cmdKey == null) return;
        switch (cmd.cmdKey) {
            case "unreadClear":
            case "syncConversation":
            case "messageRevoke":
                loadConversations(fragment);
                break;
            default:
                break;
        }
    }
}
