/*
 * Routes the chat list fragment's callbacks through one class. The action code given at
 * construction picks which branch invoke runs, and the other interface methods handle boot info,
 * loaded conversations, RTC setup, item clicks and swipe menu choices. Every handler reads or
 * changes state on the shared ChatFragment, mostly the data list of its chatAdapter. Several
 * instances with different action codes can wrap the same fragment. Menu choices end either in a
 * confirm dialog or in a setting request whose reply goes to a numbered CallbackDispatcher.
 */
package app.chat.ui3;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.RTCModule;
import com.chat.base.racing.models.BootInfo;
import com.chat.uikit.R;
import com.chat.uikit.chat.adapter.ChatConversationAdapter;
import com.chat.uikit.enity.ChatConversationMsg;
import com.chat.uikit.fragment.ChatFragment;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelState;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;
import com.lorvevan.wukongim.interfaces.IAllConversations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import api.ActionCallback;
import app.callback3.CallbackDispatcher;
import app.callback3.SyncStateHolder;
import app.chat.ui.RtcCallRegistry;
import app.menu.DialogHolder;
import app.menu.ListUtils;
import app.menu.ThreadUtils;
import boot.BootInfoCallback;
import call.CallStateHolder;
import channel.ChannelApiHolder;
import channel.ConversationService;
import chat.message.item.ItemClickTask;
import color.ColorUtils;
import event.Callback2;
import group.GroupApiHolder;
import launcher.EnvelopeDialogLauncher;
import app.ui.listener.ItemClickListener;

/**
 * 聊天fragment回调处理
 */
public final class ChatFragmentCallbacks implements ItemClickListener, Callback2, IAllConversations, BootInfoCallback {

    /**
     * Fragment whose adapter, flags and static handlers every method here works on.
     */
    public final ChatFragment fragment;
    /**
     * Selects the invoke branch: 2, 3, 7, 8 and 9 have their own cases, and any other value falls
     * to the default conversation query.
     */
    public final int action;


    public ChatFragmentCallbacks(ChatFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onBootInfo(BootInfo bootInfo) {
        // Passes the boot info to the fragment's static handler together with this instance's
        // fragment.
        ChatFragment.handleBootInfo(fragment, bootInfo);
    }

    @Override
    public void onResult(List conversations) {
        ChatFragment chatFragment = fragment;
        List<ChatConversationMsg> list = new ArrayList<>();
        // If isNotEmpty reports nothing to convert, an empty list is posted, so the fragment is
        // still marked loaded when there are no conversations.
        if (ListUtils.isNotEmpty(conversations)) {
            int size = conversations.size();
            for (int i = 0; i < size; i++) {
                // Each raw entry is cast to WKUIConversationMsg and wrapped; an entry of another
                // type throws ClassCastException.
                list.add(new ChatConversationMsg((WKUIConversationMsg) conversations.get(i)));
            }
        }

        // Hands the fragment and the wrapped list to ThreadUtils.post with code 25.
        ThreadUtils.post(new com.lorvevan.wukongim.message.g_2(25, chatFragment, list));
        // The flag is set before onConversationsLoaded is called, so that callback already sees it
        // as true.
        chatFragment.conversationsLoaded = true;
        chatFragment.onConversationsLoaded();
    }

    /**
     * Only code 200 stores the module in AppConfig and starts the shared RTC engine; any other
     * code does nothing.
     */
    public void onRtcResult(int code, RTCModule rtcModule) {
        ChatFragment chatFragment = fragment;
        if (code == 200) {
            // With code 200, rtcModule must be non-null, since toString is called on it.
            Log.d("RTCEngine", "initData: rtcModule===" + rtcModule.toString());
            AppConfig.setRtcModule(rtcModule);
            // The engine needs the Application, so it is not started while the fragment is
            // detached; the module is still saved to AppConfig in that case.
            if (chatFragment.getActivity() != null) {
                RtcCallRegistry.rtcEngine.init(chatFragment.getActivity().getApplication());
            }
        }
    }

    @Override
    public Object invoke(Object arg) {
        Object result = null;
        ChatFragment chatFragment = this.fragment;
        WKChannelState state;

        // Example: an instance built with action 7 removes the channel passed as arg, while one
        // built with action 5 falls to the default query.
        switch(this.action) {
            case 2:
                Log.d("SyncData", "refreshFindPage: --------");
                if (chatFragment.getActivity() != null && !chatFragment.getActivity().isFinishing()) {
                    chatFragment.getActivity().isDestroyed();
                }
                break;
            case 3:
                // Hands off to the fragment's static handler; arg is ignored.
                ChatFragment.handleCallback(chatFragment);
                break;
            case 7:
                // 频道被删除时移除对应会话，有未读时刷新未读数
                if (arg != null) {
                    // arg must be a WKChannel here. A null arg leaves the list unchanged.
                    WKChannel channel = (WKChannel) arg;
                    // Size is read once, but the loop stops at the first removal, so the shrunken
                    // list is never indexed past its end.
                    int size = chatFragment.chatAdapter.getData().size();

                    for (int i = 0; i < size; ++i) {
                        // A match needs both channelID and channelType to be equal; the same ID
                        // with another type is a different conversation.
                        if (((ChatConversationMsg) chatFragment.chatAdapter.getData().get(i)).uiConversationMsg.channelID.equals(channel.channelID) && ((ChatConversationMsg) chatFragment.chatAdapter.getData().get(i)).uiConversationMsg.channelType == channel.channelType) {
                            // Unread state is read before removeAt, because the item is gone
                            // afterwards.
                            boolean hasUnread = ((ChatConversationMsg) chatFragment.chatAdapter.getData().get(i)).uiConversationMsg.unreadCount > 0;
                            chatFragment.chatAdapter.removeAt(i);
                            if (hasUnread) {
                                chatFragment.refreshUnreadCount();
                            }
                            // Only the first matching conversation is removed.
                            break;
                        }
                    }
                }
                break;
            case 8:
                // Each row whose last message exists and has type 1 has its content refreshed
                // through SyncStateHolder and is then redrawn.
                if (!ListUtils.isEmpty(chatFragment.chatAdapter.getData())) {
                    for (int j = 0; j < chatFragment.chatAdapter.getData().size(); j++) {
                        if (((ChatConversationMsg) chatFragment.chatAdapter.getData().get(j)).uiConversationMsg != null && ((ChatConversationMsg) chatFragment.chatAdapter.getData().get(j)).uiConversationMsg.getWkMsg() != null) {
                            if (((ChatConversationMsg) chatFragment.chatAdapter.getData().get(j)).uiConversationMsg.getWkMsg().type == 1) {
                                SyncStateHolder.syncState.updateContent(((ChatConversationMsg) chatFragment.chatAdapter.getData().get(j)).uiConversationMsg.getWkMsg());
                                chatFragment.chatAdapter.notifyItemChanged(j);
                            }
                        }
                    }
                }

                // This is the only branch that returns a value; the others return null.
                result = 1;
                break;
            case 9:
                // 同步各会话的通话中状态
                List states;
                // When call states exist, each row's isCalling is copied from every state whose
                // channel_id equals the row's channelID. Rows with no matching state keep their
                // old flag.
                if (ListUtils.isNotEmpty((states = CallStateHolder.stateList.states))) {
                    Iterator iterator = states.iterator();

                    while (iterator.hasNext()) {
                        state = (WKChannelState) iterator.next();

                        for (int i = 0; i < chatFragment.chatAdapter.getData().size(); ++i) {
                            // Rows with a null message or an empty channelID are skipped. Matching
                            // ignores channel type, so one state marks every row with that ID.
                            if (((ChatConversationMsg) chatFragment.chatAdapter.getData().get(i)).uiConversationMsg != null && !TextUtils.isEmpty(((ChatConversationMsg) chatFragment.chatAdapter.getData().get(i)).uiConversationMsg.channelID) && state.channel_id.equals(((ChatConversationMsg) chatFragment.chatAdapter.getData().get(i)).uiConversationMsg.channelID)) {
                                ((ChatConversationMsg) chatFragment.chatAdapter.getData().get(i)).isCalling = state.calling;
                                chatFragment.chatAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                } else {
                    // With no states at all, each row still flagged 1 is reset to 0 and redrawn;
                    // rows already at 0 cause no redraw.
                    for (int j = 0; j < chatFragment.chatAdapter.getData().size(); j++) {
                        if (((ChatConversationMsg) chatFragment.chatAdapter.getData().get(j)).isCalling == 1) {
                            ((ChatConversationMsg) chatFragment.chatAdapter.getData().get(j)).isCalling = 0;
                            chatFragment.chatAdapter.notifyItemChanged(j);
                        }
                    }
                }
                break;
            default:
                // Any other action queries ConversationService through the shared channel model,
                // and the reply reaches a new ChatFragmentRefresher via ActionCallback code 11.
                WKBaseModel model = ChannelApiHolder.model;
                ChatFragmentRefresher refresher = new ChatFragmentRefresher(chatFragment);
                model.request(WKBaseModel.createService(ConversationService.class).query(), new ActionCallback(refresher, 11));
        }

        return result;
    }


    @Override
    public void onItemClick(com.chad.library.adapter.base.f_2 adapter, View view, int position) {
        ChatFragment chatFragment = fragment;
        // The click becomes an ItemClickTask with code 2, carrying the fragment, adapter, position
        // and view, which EnvelopeDialogLauncher runs.
        EnvelopeDialogLauncher.launch(view, new ItemClickTask(chatFragment, (BaseQuickAdapter) adapter, position, view, 2));
    }

    public void onMenuClick(ChatConversationAdapter.ItemMenu itemMenu, WKUIConversationMsg msg) {
        ChatFragment chatFragment = fragment;
        // Delete asks for confirmation first; the deletion itself is carried by ResultCallback
        // code 1 together with the message.
        if (itemMenu == ChatConversationAdapter.ItemMenu.delete) {

            ColorUtils.getColor(chatFragment.requireActivity(), R.color.red);
            DialogHolder.confirmDialog.show(chatFragment.getActivity(), chatFragment.getString(R.string.delete_chat), chatFragment.getString(R.string.delete_conver_msg_tips), true, chatFragment.getString(R.string.cancel), chatFragment.getString(R.string.base_delete), new ResultCallback(1, chatFragment, msg));
        } else {
            boolean isTop;
            if (itemMenu == ChatConversationAdapter.ItemMenu.top) {
                // Toggles pinning: a channel with top 1 is set to 0, and anything else, including
                // missing channel info, is set to 1.
                isTop = msg.getWkChannel() != null && msg.getWkChannel().top == 1;
                ChatFragment.setChannelTop(msg.channelID, msg.channelType, isTop ? 0 : 1);
            } else if (itemMenu == ChatConversationAdapter.ItemMenu.mute) {
                isTop = msg.getWkChannel() != null && msg.getWkChannel().mute == 1;
                // Mute toggles the same way. Channel type 2 goes through the group API with
                // dispatcher 19, and every other type goes through the channel API with dispatcher
                // 20.
                if (msg.channelType == 2) {
                    GroupApiHolder.model.updateSetting(msg.channelID, "mute", isTop ? 0 : 1,  new CallbackDispatcher(19));
                } else {
                    ChannelApiHolder.model.updateSetting(msg.channelID, "mute", isTop ? 0 : 1, new CallbackDispatcher(20));
                }
            }

        }
    }
}
