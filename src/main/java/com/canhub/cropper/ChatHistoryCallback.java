/*
 * Takes the history messages loaded or synced for a chat screen and merges them into that screen's
 * message list. The activity is held as an Object and cast to ChatActivity in every method, so any
 * other type throws ClassCastException. onResult removes messages the adapter already holds and
 * wraps the rest in list items, adding day dividers and marker rows. It then replaces, appends to
 * or prepends to the adapter list, scrolls, and updates the activity's hasMoreOlder, hasMoreNewer
 * and loading flags. onSyncing either raises the "is_syncing_message" setting to 1 or shows a type
 * -6 placeholder row; onResult sets the setting back to 0 and removes that row.
 */
package com.canhub.cropper;

import android.os.Handler;
import android.support.v4.media.session.f_2;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.chat.base.ui.components.RadialProgressView;
import com.chat.uikit.chat.ChatActivity;
import com.google.common.base.c_2;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.ChatAdapterBase;
import app.chat.ui2.ChatUiTask;
import config.AppConfig;
import entity.ChatMessageItem;
import app.callback3.SyncStateHolder;
import chat.util.Dispatcher;
import top.zibin.luban.io.a_2;
import app.menu.AppStorage;
import app.menu.DisplayUtils;
import app.menu.ListUtils;

/**
 * Receives the history messages loaded or synced for a chat and puts them into its message list.
 */
public final class ChatHistoryCallback implements IGetOrSyncHistoryMsgBack {
    /**
     * When true, the built items replace the whole adapter list through setList, and only then is
     * the unread marker placed; when false they are appended or prepended according to pullMode.
     */
    public final boolean replaceAll;
    /**
     * Used only when neither highlightOrderSeq nor scrollOrderSeq is pending on the activity.
     */
    public final boolean scrollToBottom;
    public final Object activity;
    // 1 appends the loaded messages, otherwise they are inserted at the top
    public final int pullMode;

    public ChatHistoryCallback(Object activity, int pullMode, boolean replaceAll, boolean scrollToBottom) {
        this.activity = activity;
        this.pullMode = pullMode;
        this.replaceAll = replaceAll;
        this.scrollToBottom = scrollToBottom;
    }

    /**
     * Does nothing when clear is false; otherwise it drops this channel's entry from
     * readSeqStore's map.
     */
    @Override // com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack
    public final void clearResult(boolean clear) {
        if (clear) {
            a_2 readSeqStore = AppStorage.readSeqStore;
            ChatActivity chatActivity = (ChatActivity) this.activity;
            String channelId = chatActivity.channelId;
            byte channelType = chatActivity.channelType;
            if (!TextUtils.isEmpty(channelId)) {
                // The byte type is appended as a decimal number, so channel "g1" with type 2 gives
                // the key "g12"; an empty or null channel ID skips the removal.
                String key = channelId + channelType;
                ((HashMap) readSeqStore.e).remove(key);
            }
        }
    }

    /**
     * Runs in fixed order: reset flags, filter duplicates, add marker rows, build items, merge
     * into the adapter, scroll, check for newer messages, then clean up the progress UI and the
     * placeholder row.
     */
    @Override // com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack
    public final void onResult(List list) {
        final ChatActivity chatActivity = (ChatActivity) this.activity;
        // Mirrors onSyncing, which writes 1 to the same key when sync status is enabled.
        if (chatActivity.syncStatusEnabled) {
            AppConfig.instance.putInt(0, "is_syncing_message");
        }
        StringBuilder builder = new StringBuilder();
        builder.append("getData: onResult===");
        builder.append(list.size());
        builder.append("  channelId=");
        builder.append(chatActivity.channelId);
        builder.append("  channelType=");
        c_2.v(builder, chatActivity.channelType, "minSeq");
        // An empty result means nothing is left in that direction: mode 0 clears hasMoreOlder, and
        // any other mode clears hasMoreNewer.
        int mode = this.pullMode;
        if (mode == 0) {
            if (ListUtils.isEmpty(list)) {
                chatActivity.hasMoreOlder = false;
            }
        } else {
            if (ListUtils.isEmpty(list)) {
                chatActivity.hasMoreNewer = false;
            }
        }
        // Cleared before the empty check below, so an empty result still ends the loading state.
        chatActivity.isLoading = false;
        List<WKMsg> newMsgs = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            WKMsg msg = (WKMsg) list.get(index);
            // Skips rows the adapter already shows, matched by containsMsg on clientMsgNO and
            // messageID, so repeated or overlapping loads add no duplicates.
            if (!chatActivity.chatAdapter.containsMsg(msg.clientMsgNO, msg.messageID)) {
                newMsgs.add(msg);
            }
        }
        // Everything up to the delayed task runs only when at least one new message remains;
        // otherwise only the progress views and the placeholder row are handled.
        if (ListUtils.isNotEmpty(newMsgs)) {
            // A batch of fewer than 30 new messages gets a type -12 row with timestamp 0 at its
            // front; for example, 12 new messages become 13 entries.
            if (ListUtils.isNotEmpty(newMsgs) && newMsgs.size() < 30) {
                WKMsg headerMsg = new WKMsg();
                headerMsg.timestamp = 0L;
                headerMsg.type = -12;
                newMsgs.add(0, headerMsg);
            }
            // For older-page loads with sync status enabled, the first existing -13 row is removed
            // from the adapter and a new one is put at index 0, ahead of any -12 row.
            if (chatActivity.syncStatusEnabled && mode == 0) {
                if (ListUtils.isNotEmpty(chatActivity.chatAdapter.dataList)) {
                    for (int idx = 0; idx < chatActivity.chatAdapter.dataList.size(); idx++) {
                        ChatMessageItem item = (ChatMessageItem) chatActivity.chatAdapter.dataList.get(idx);
                        if (item.message == null || item.message.type != -13) continue;
                        chatActivity.chatAdapter.removeItem(idx);
                        break;
                    }
                }
                WKMsg syncMsg = new WKMsg();
                syncMsg.timestamp = 0L;
                syncMsg.type = -13;
                newMsgs.add(0, syncMsg);
            }
            ArrayList<ChatMessageItem> arrayList = new ArrayList<>();
            if (ListUtils.isNotEmpty(newMsgs)) {
                // Seeded with the adapter's last message time, so the first new message is
                // compared against what is already shown.
                long lastTimestamp = chatActivity.chatAdapter.getLastMsgTimestamp();
                int count = newMsgs.size();
                for (int idx = 0; idx < count; idx++) {
                    WKMsg msg = newMsgs.get(idx);
                    // a date divider goes before the first message of each day
                    if (!Dispatcher.isSameDay(msg.timestamp, lastTimestamp) && msg.type != -12 && msg.type != -13) {
                        ChatMessageItem itemWithSwitch = new ChatMessageItem(chatActivity, new WKMsg(), null);
                        itemWithSwitch.message.type = -2;
                        // Timestamps are treated as seconds and scaled to milliseconds for
                        // formatting.
                        itemWithSwitch.message.content = Dispatcher.formatShortDate(msg.timestamp * 1000L);
                        itemWithSwitch.message.timestamp = msg.timestamp;
                        arrayList.add(itemWithSwitch);
                    }
                    lastTimestamp = msg.timestamp;
                    ChatMessageItem messageItem = SyncStateHolder.instance.createItem(chatActivity, msg, chatActivity.itemStyle, chatActivity.chatAdapter.getItemOption());
                    if (msg.remoteExtra != null) {
                        // On page type 1 every item is shown unpinned; otherwise the pin state
                        // comes from remoteExtra, and messages without remoteExtra keep the item's
                        // default.
                        if (chatActivity.pageType == 1) {
                            messageItem.isPinned = 0;
                        } else {
                            messageItem.isPinned = msg.remoteExtra.isPinned;
                        }
                    }
                    // Channels with category "system" hide message actions, except a channel whose
                    // ID is "fileHelper" in any letter case.
                    if ("system".equals(chatActivity.getChannel().category)
                            && !"fileHelper".equalsIgnoreCase(chatActivity.getChannel().channelID)) {
                        messageItem.showActions = false;
                    }
                    arrayList.add(messageItem);
                }
            }
            if (this.replaceAll) {
                // Puts a type -1 row in front of the first item whose orderSeq equals
                // unreadOrderSeq. For example, a match at index 5 inserts at 5 and scrolls there
                // with a 50 px offset, while a match at index 0 uses scrollToPosition(0).
                // Resetting unreadOrderSeq makes this happen once; if nothing matches, it stays
                // set for a later load.
                if (chatActivity.unreadOrderSeq != 0L) {
                    int n12 = arrayList.size();
                    int i11 = 0;
                    while (i11 < n12) {
                        if (arrayList.get(i11).message != null && arrayList.get(i11).message.orderSeq == chatActivity.unreadOrderSeq) {
                            ChatMessageItem unreadItem = new ChatMessageItem(chatActivity, new WKMsg(), null);
                            unreadItem.message.type = -1;
                            int insertAt = i11 > 0 ? i11 : 0;
                            if (insertAt > arrayList.size() - 1) {
                                insertAt = arrayList.size() - 1;
                            }
                            arrayList.add(insertAt, unreadItem);
                            if (insertAt >= 1) {
                                chatActivity.layoutManager.scrollToPositionWithOffset(insertAt, 50);
                            } else {
                                chatActivity.binding.recyclerView.scrollToPosition(insertAt);
                            }
                            chatActivity.unreadOrderSeq = 0L;
                            break;
                        }
                        ++i11;
                    }
                }
                // prepareItems runs on the new items in both branches before they reach the
                // adapter.
                ChatAdapterBase.prepareItems(arrayList);
                chatActivity.chatAdapter.setList(arrayList);
            } else {
                ChatAdapterBase.prepareItems(arrayList);
                if (mode == 1) {
                    if (ListUtils.isNotEmpty(chatActivity.chatAdapter.dataList) && ListUtils.isNotEmpty(arrayList)) {
                        // Links the first new item to a message from the existing list, so the row
                        // at the join knows its neighbour.
                        arrayList.get(0).previousMsg = ((ChatMessageItem) f_2.e(1, chatActivity.chatAdapter.dataList)).message;
                    }
                    chatActivity.chatAdapter.addData(arrayList);
                } else {
                    // Prepending links the last new item's nextMsg to the current first row's
                    // message.
                    if (ListUtils.isNotEmpty(arrayList) && ListUtils.isNotEmpty(chatActivity.chatAdapter.dataList)) {
                        ((ChatMessageItem) f_2.d(1, arrayList)).nextMsg = ((ChatMessageItem) chatActivity.chatAdapter.dataList.get(0)).message;
                    }
                    ChatAdapterBase adapter = chatActivity.chatAdapter;
                    adapter.dataList.addAll(0, arrayList);
                    // Inserted rows start at adapter position 1 when a header occupies position 0;
                    // for example, 20 prepended items with a header notify positions 1 to 20.
                    adapter.notifyItemRangeInserted(adapter.hasHeader() ? 1 : 0, arrayList.size());
                    adapter.onItemsPrepended(arrayList.size());
                }
            }
            // A pending highlight or scroll target takes priority over scrollToBottom; 0 passed to
            // setVisibility is View.VISIBLE.
            if (chatActivity.highlightOrderSeq == 0L && chatActivity.scrollOrderSeq == 0L) {
                if (this.scrollToBottom) {
                    chatActivity.binding.recyclerView.scrollToPosition(chatActivity.chatAdapter.getItemCount() - 1);
                } else {
                    chatActivity.binding.recyclerView.setVisibility(0);
                }
            } else {
                chatActivity.binding.recyclerView.setVisibility(0);
                // The first row whose orderSeq matches is scrolled to with a 50 dp offset, marked
                // highlighted and redrawn. highlightOrderSeq is then reset, so the highlight is
                // applied once.
                if (chatActivity.highlightOrderSeq != 0L) {
                    for (int index5 = 0; index5 < chatActivity.chatAdapter.dataList.size(); index5++) {
                        ChatMessageItem item = (ChatMessageItem) chatActivity.chatAdapter.dataList.get(index5);
                        if (item.message.orderSeq != chatActivity.highlightOrderSeq) continue;
                        chatActivity.layoutManager.scrollToPositionWithOffset(index5, DisplayUtils.dp2px(50.0f));
                        item.highlighted = true;
                        chatActivity.chatAdapter.notifyItemChanged(index5);
                        chatActivity.highlightOrderSeq = 0L;
                        break;
                    }
                }
                // Uses the activity's scrollOffset; scrollOrderSeq is not reset here.
                if (chatActivity.scrollOrderSeq != 0L) {
                    for (int index3 = 0; index3 < chatActivity.chatAdapter.dataList.size(); index3++) {
                        ChatMessageItem item = (ChatMessageItem) chatActivity.chatAdapter.dataList.get(index3);
                        if (item.message.orderSeq != chatActivity.scrollOrderSeq) continue;
                        chatActivity.layoutManager.scrollToPositionWithOffset(index3, chatActivity.scrollOffset);
                        break;
                    }
                }
            }
            // When newer messages are still expected, the message of the adapter item given by
            // f_2.e(1, dataList) is compared with the channel's maximum seq from WKIM; if they are
            // equal, hasMoreNewer becomes false.
            if (chatActivity.hasMoreNewer && ListUtils.isNotEmpty(chatActivity.chatAdapter.dataList)
                    && ((ChatMessageItem) f_2.e(1, chatActivity.chatAdapter.dataList)).message != null) {
                int maxSeq = WKIM.getInstance().getMsgManager().getMaxMessageSeqWithChannel(chatActivity.channelId, chatActivity.channelType);
                if (((ChatMessageItem) f_2.e(1, chatActivity.chatAdapter.dataList)).message.messageSeq == maxSeq) {
                    chatActivity.hasMoreNewer = false;
                }
            }
            // The no-argument Handler binds to the calling thread's looper; ChatUiTask with code 7
            // runs 500 ms later.
            Handler handler = new Handler();
            Runnable chatUiTask = new ChatUiTask(chatActivity, 7);
            handler.postDelayed(chatUiTask, 500L);
        }
        ((RadialProgressView) chatActivity.binding.topBar.progressView).setVisibility(8);
        ((AppCompatImageView) chatActivity.binding.topBar.statusIcon).setVisibility(0);
        // Runs after the progress view is hidden (8 is View.GONE) and removes only the first -6
        // placeholder row that onSyncing added.
        if (ListUtils.isNotEmpty(chatActivity.chatAdapter.dataList)) {
            int n11 = chatActivity.chatAdapter.dataList.size();
            for (int index4 = 0; index4 < n11; ++index4) {
                ChatMessageItem item = (ChatMessageItem) chatActivity.chatAdapter.dataList.get(index4);
                if (item.message == null || item.message.type != -6)
                    continue;
                chatActivity.chatAdapter.removeItem(index4);
                break;
            }
        }
        // Both direction flags are cleared last; onSyncing reads them to decide whether a load is
        // active.
        chatActivity.isLoadingOlder = false;
        chatActivity.isLoadingNewer = false;
    }

    /**
     * When sync status is enabled and no load of any kind is active, it only writes 1 to
     * "is_syncing_message". Otherwise it adds a -6 placeholder row, but only if the adapter list
     * is empty; onResult removes that row.
     */
    @Override // com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack
    public final void onSyncing() {
        ChatActivity chatActivity = (ChatActivity) this.activity;
        if (chatActivity.syncStatusEnabled && !chatActivity.isLoadingOlder && !chatActivity.isLoadingNewer && !chatActivity.isLoading) {
            AppConfig.instance.putInt(1, "is_syncing_message");
            return;
        }
        if (ListUtils.isEmpty(chatActivity.chatAdapter.dataList)) {
            WKMsg wKMsg = new WKMsg();
            wKMsg.type = -6;
            chatActivity.chatAdapter.addItem(new ChatMessageItem(chatActivity, wKMsg, null));
        }
    }
}
