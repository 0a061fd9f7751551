/*
 * Runs one of many chat-screen click actions, picked by the int given at construction. Every
 * branch reads or writes fields of the shared ChatActivity and keeps no state of its own. Branches
 * ask for confirmation, open other activities with extras, ask for runtime permissions before
 * calls, or move the message list. The jump branches (1, 8, 9) change the activity's
 * history-browsing flags and order-sequence range, which its loading code reads. Any type outside
 * 0 to 9 falls to the default branch.
 */
package app.chat.ui2;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import channel.ChannelModel;
import request.RequestManager;
import permission.PermissionResultConsumer;
import utils.DialogUtils;
import app.menu.ListUtils;
import utils.Toasts;

import com.chat.base.ui.components.RadialProgressView;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChatPersonalActivity;
import com.chat.uikit.chat.PinnedListActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.GroupNoticeActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKReminder;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChatClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 9 each have a case; any other value opens the
     * channel's detail page.
     */
    public final int type;
    public final ChatActivity activity;

    public ChatClickListener(ChatActivity chatActivity, int i) {
        this.type = i;
        this.activity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity chatActivity = this.activity;
        switch (this.type) {
            case 0:
                // Case 0 only shows a confirmation dialog. Anything done after the user confirms
                // belongs to ChatActivityCallback, so nothing is cleared here.
                DialogUtils.showDialog(chatActivity, chatActivity.getString(R.string.clear_pinned_msg),
                        chatActivity.getString(R.string.clear_all_pinned_msg), true,
                        chatActivity.getString(R.string.cancel), chatActivity.getString(R.string.sure),
                        new ChatActivityCallback(chatActivity));
                return;
            case 1:
                // The local new-message count is reset before the stored unread count is set to
                // zero for this channel. ChatActivityAction type 16 is the callback for that
                // update.
                chatActivity.newMsgCount = 0;
                ChannelModel.INSTANCE.updateUnreadCount(chatActivity.channelId, chatActivity.channelType, 0,
                        new ChatActivityAction(chatActivity, 16));
                Log.d("ChatActivity", "initListener:newMsgLayout   " + chatActivity.isViewingHistory);
                // When the user is browsing history, the newest messages may not be in the list.
                // So a spinner replaces the arrow (0 is VISIBLE, 8 is GONE), the range is reset,
                // and a task seeded with the channel's max order seq is posted 500 ms later.
                if (chatActivity.isViewingHistory) {
                    chatActivity.isLoadingLatest = true;
                    ((RadialProgressView) chatActivity.binding.newMsgLayout.progressView).setVisibility(0);
                    ((AppCompatImageView) chatActivity.binding.newMsgLayout.arrowIv).setVisibility(8);
                    // Both bounds are zeroed before the delayed task is posted, clearing the range
                    // the history view had loaded.
                    chatActivity.startOrderSeq = 0L;
                    chatActivity.endOrderSeq = 0L;
                    long maxOrderSeq = WKIM.getInstance().getMsgManager()
                            .getMaxOrderSeqWithChannel(chatActivity.channelId, chatActivity.channelType);
                    Log.d("ChatActivity", "initListener:newMsgLayout " + maxOrderSeq);
                    new Handler().postDelayed(new com.lorvevan.wukongim.message.c_2(chatActivity, 1, maxOrderSeq), 500L);
                } else {
                    // Otherwise the newest message is already in the adapter, so the list scrolls
                    // to the last position. With an empty adapter this passes -1.
                    chatActivity.scrollToItem(chatActivity.chatAdapter.getItemCount() - 1);
                    chatActivity.updateNewMsgLayout();
                }
                // Both flags are cleared on either path, so isViewingHistory is already false
                // while the delayed load is pending. During that time, isLoadingLatest is the flag
                // that stays set.
                chatActivity.showNewMsg = false;
                chatActivity.isViewingHistory = false;
                return;
            case 2:
                // The action view is disabled before the request is sent, so a second tap cannot
                // start another one. Nothing in this branch turns it back on.
                chatActivity.binding.bottomLayout.actionView.setEnabled(false);
                RequestManager.getInstance().request(new ChatActivityAction(chatActivity, 19));
                return;
            case 3: {
                String channelId = chatActivity.channelId;
                byte channelType = chatActivity.channelType;
                ArrayList pinnedMessages = chatActivity.pinnedMessages;
                // Case 3 puts the activity's pinned list itself in the "message" extra. A raw
                // ArrayList goes through the Serializable putExtra overload, so every element must
                // be serializable when the intent is sent.
                Intent intent = new Intent(chatActivity, PinnedListActivity.class);
                intent.putExtra("channelId", channelId);
                intent.putExtra("channelType", channelType);
                intent.putExtra("message", pinnedMessages);
                chatActivity.startActivity(intent);
                return;
            }
            case 4: {
                // Case 4 uses channelId as the group number and passes the notice text now on
                // screen as the starting value.
                Intent intent = new Intent(chatActivity, GroupNoticeActivity.class);
                intent.putExtra("groupNo", chatActivity.channelId);
                intent.putExtra("oldNotice", chatActivity.binding.noticeTv.getText().toString());
                chatActivity.startActivity(intent);
                return;
            }
            case 5:
                chatActivity.onMoreClick();
                return;
            case 6: {
                // Case 6 (voice call) goes ahead only if the channel's forbidden flag is not 1 and
                // the user has no positive forbiddenExpirationTime. A missing member record counts
                // as allowed. Example: forbidden 0 and expiration 0 leads to the permission
                // request; expiration 1 leads to the toast.
                WKChannelMember member = WKIM.getInstance().getChannelMembersManager()
                        .getMember(chatActivity.channelId, chatActivity.channelType, chatActivity.loginUid);
                if (chatActivity.getChannel().forbidden != 1 && (member == null || member.forbiddenExpirationTime <= 0L)) {
                    String description = String.format(chatActivity.getString(R.string.microphone_permissions_des),
                            chatActivity.getString(R.string.app_name));
                    ChatActivityCallback callback = new ChatActivityCallback(chatActivity);
                    // Only microphone permission is asked for. PermissionResultConsumer gets the
                    // formatted explanation and the callback to run on the result.
                    String[] permissions = {"android.permission.RECORD_AUDIO"};
                    new RxPermissions(chatActivity).request(permissions)
                            .subscribe(new PermissionResultConsumer(chatActivity, 15, description, callback));
                } else {
                    Toasts.instance.show(chatActivity.getString(R.string.can_not_call_forbidden));
                }
                return;
            }
            case 7: {
                // Case 7 uses the same rule as case 6 but asks for camera and microphone and hands
                // the result to VideoCallCallback. It still shows the microphone explanation text.
                WKChannelMember member = WKIM.getInstance().getChannelMembersManager()
                        .getMember(chatActivity.channelId, chatActivity.channelType, chatActivity.loginUid);
                if (chatActivity.getChannel().forbidden != 1 && (member == null || member.forbiddenExpirationTime <= 0L)) {
                    String description = String.format(chatActivity.getString(R.string.microphone_permissions_des),
                            chatActivity.getString(R.string.app_name));
                    VideoCallCallback callback = new VideoCallCallback(chatActivity);
                    String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
                    new RxPermissions(chatActivity).request(permissions)
                            .subscribe(new PermissionResultConsumer(chatActivity, 15, description, callback));
                } else {
                    Toasts.instance.show(chatActivity.getString(R.string.can_not_call_forbidden));
                }
                return;
            }
            case 8: {
                // Case 8 walks otherReminders in order and jumps to the first whose message is
                // stored locally with a non-empty clientMsgNO.
                ArrayList reminders = chatActivity.otherReminders;
                Log.d("Chat", "initListener: \u70b9\u51fb\u4e86\u5165\u7fa4\u7533\u8bf7-----------------"
                        + ListUtils.isNotEmpty(reminders));
                if (ListUtils.isNotEmpty(reminders)) {
                    Iterator iterator = reminders.iterator();
                    WKMsg msg;
                    // If no reminder gives a usable message, the loop returns without jumping or
                    // changing any state.
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        WKReminder reminder = (WKReminder) iterator.next();
                        msg = WKIM.getInstance().getMsgManager().getWithMessageID(reminder.messageID);
                        Log.d("Chat", "initListener: \u70b9\u51fb\u4e86\u5165\u7fa4\u7533\u8bf7----------msg\u662f\u5426\u4e3a\u7a7a-------"
                                + (msg == null));
                    } while (msg == null || TextUtils.isEmpty(msg.clientMsgNO));
                    chatActivity.jumpToMsg(msg.clientMsgNO);
                }
                return;
            }
            case 9: {
                ArrayList reminders = chatActivity.reminders;
                if (ListUtils.isNotEmpty(reminders)) {
                    WKReminder firstReminder = (WKReminder) reminders.get(0);
                    // Only the first mention is handled. It is marked read (done on the server, as
                    // the long press's mark does) before the jump, whatever the outcome.
                    chatActivity.readReminderIds.add(Long.valueOf(firstReminder.reminderID));
                    message.CallStateHolder.INSTANCE.doneReminders(chatActivity.readReminderIds);
                    // A locally stored message with a client number is jumped to directly.
                    // Otherwise its messageSeq is turned into an order seq and a page is loaded
                    // around it. The screen is then marked as browsing history, so case 1 later
                    // reloads the latest messages.
                    WKMsg msg = WKIM.getInstance().getMsgManager().getWithMessageID(firstReminder.messageID);
                    if (msg != null && !TextUtils.isEmpty(msg.clientMsgNO)) {
                        chatActivity.jumpToMsg(msg.clientMsgNO);
                    } else {
                        long messageOrderSeq = WKIM.getInstance().getMsgManager()
                                .getMessageOrderSeq(firstReminder.messageSeq, chatActivity.channelId, chatActivity.channelType);
                        chatActivity.startOrderSeq = 0L;
                        // targetOrderSeq records which loaded message is the jump target, and
                        // startOrderSeq is reset so the load is not tied to the old range.
                        chatActivity.targetOrderSeq = messageOrderSeq;
                        chatActivity.loadMessages(1, true, messageOrderSeq, false);
                        chatActivity.isViewingHistory = true;
                    }
                }
                return;
            }
            default: {
                // The default branch opens group details when channelType is 2 and personal
                // details for other types. It does nothing for channelType 3 or when the user's
                // member record has isDeleted set to 1; a missing record still opens the page.
                WKChannelMember member = WKIM.getInstance().getChannelMembersManager()
                        .getMember(chatActivity.channelId, chatActivity.channelType, chatActivity.loginUid);
                if ((member == null || member.isDeleted != 1) && chatActivity.channelType != 3) {
                    Intent intent = new Intent(chatActivity,
                            chatActivity.channelType == 2 ? GroupDetailActivity.class : ChatPersonalActivity.class);
                    intent.putExtra("channelId", chatActivity.channelId);
                    chatActivity.startActivity(intent);
                }
                return;
            }
        }
    }
}
