/*
 * Routes command messages from the IM library's command manager to a single target per instance.
 * The type given at construction picks the branch, and branches 0, 1, 2 and the default cast the
 * target to the class that branch expects. Type 0 drives call signalling through the shared
 * CallManager session and the RtcCallEngine. Type 1 updates an open ChatActivity, type 2 closes a
 * forward-detail screen, and type 3 handles account-wide friend, revoke and sync commands. Any
 * other type hands the command to ChatFragment.handleCmd, and each branch reads its fields from
 * paramJsonObject and returns early when a required key or match is missing.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.chat.base.base.WKBaseModel;
import com.chat.base.common.CommonModel;
import com.chat.base.config.AppConfig;
import com.chat.base.msg.ChatAdapter;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChatMultiForwardDetailActivity;
import com.chat.uikit.fragment.ChatFragment;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.WKIMApplication;
import com.lorvevan.wukongim.entity.WKCMD;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKChannelType;
import com.lorvevan.wukongim.entity.WKConversationMsg;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.ICMDListener;
import com.lorvevan.wukongim.manager.MsgManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import app.media.RtcCallEngine;
import user.CallUserInfo;
import app.dispatch3.DispatchRunnable;
import callkit.CallKitManager;
import callkit.CallManager;
import app.callstate.CallRoom;
import app.camera.CallEngineHolder;
import app.camera.CallListener;
import app.chat.ui2.ChatUiTask;
import app.chat.msg.ChatMessageItem;
import app.chat.msg.MessageTypeUtils;
import app.friend.ChannelApiHolder;
import app.sync.GlobalEventHub;
import app.event.EventBus;
import app.conversation.CallStateHolder;
import app.conversation.ConversationApi;
import app.callback.RequestCallback;
import app.db.AppInfoHolder;
import app.menu.AppStorage;
import app.menu.CurrentActivityHolder;
import app.time.TimeUtils;

/**
 * One listener instance serves one target, so several instances with different types can be
 * registered side by side. Apart from its two final fields it keeps no state, and all of its work
 * happens in onMsg.
 */
public final class CmdDispatcher implements ICMDListener {
    /**
     * Selects the onMsg branch: 0, 1, 2 and 3 are handled by name, and every other value falls to
     * the default ChatFragment branch.
     */
    public final int type;
    /**
     * Cast in onMsg to RtcCallEngine, ChatActivity, ChatMultiForwardDetailActivity or
     * ChatFragment, depending on type; a mismatched pairing throws ClassCastException on the first
     * command. Branch 3 never reads it.
     */
    public final Object target;

    public CmdDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onMsg(WKCMD cmdContent) {
        // The switch is on the field, not on the command key; each branch tests the key itself.
        switch (type) {
            case 0: {
                RtcCallEngine rtcEngine = (RtcCallEngine) target;
                Log.d("RTCLogger", "RTCEngine: addCmdListener---" + cmdContent.cmdKey);
                // An invite needs params with from_uid, room_id and call_type, plus a cached
                // personal channel for the sender; if any of these is missing, the branch stops
                // after logging.
                if (cmdContent.cmdKey.equals("videoCallInvite")) {
                    //通话邀请消息
                    if (cmdContent.paramJsonObject == null) {
                        break;
                    }
                    Log.d("RTCLogger", "RTCEngine: 通话邀请---" + cmdContent.paramJsonObject);

                    if (!cmdContent.paramJsonObject.has("from_uid")) {
                        Log.d("RTCLogger", "wk_rtc_call RTCEngine:from_uid is null ");
                        break;
                    }
                    if (!cmdContent.paramJsonObject.has("room_id")) {
                        Log.d("RTCLogger", "wk_rtc_call RTCEngine:room_id is null ");
                        break;
                    }
                    if (!cmdContent.paramJsonObject.has("call_type")) {
                        Log.d("RTCLogger", "wk_rtc_call RTCEngine:call_type is null ");
                        break;
                    }
                    String from_uid = cmdContent.paramJsonObject.optString("from_uid");
                    String room_id = cmdContent.paramJsonObject.optString("room_id");
                    int call_type = cmdContent.paramJsonObject.optInt("call_type");
                    // The sender must already be known locally as a personal channel. Its id, name
                    // and avatar become the CallUserInfo used as the peer of the incoming call.
                    WKChannel wkChannel = WKIM.getInstance().getChannelManager().getChannel(from_uid, WKChannelType.PERSONAL);
                    if (wkChannel == null) {
                        Log.d("RTCLogger", "wk_rtc_call RTCEngine:channel is null ");
                        break;
                    }
                    CallUserInfo caller = new CallUserInfo(
                            wkChannel.channelID,
                            wkChannel.channelName,
                            wkChannel.avatar
                    );

                    String fromUid = from_uid;
                    // Compared with from_uid below: an invite whose sender is this account skips
                    // the whole incoming-call handling.
                    String myUid = AppConfig.getLoginUid();
                    //如果是别人呼叫,显示来电弹窗
                    if (!Objects.equals(myUid, fromUid)) {
                        CallManager callManager = CallManager.session;
                        Activity activity = (Activity) CurrentActivityHolder.instance.activity;
                        // This local type shadows the field. call_type 0 maps to call type 1 and
                        // any other value to 2, so call_type 1 gives 2.
                        int type = 2;
                        if (call_type == 0) {
                            type = 1;
                        }
                        androidx.camera.core.c_2.l("showIncoming roomId=" + room_id + " type=" + type
                                + " state=" + CallManager.stateName(callManager.callState));
                        // Any session state other than 0 counts as busy. The new invite is not
                        // shown, and the room is reported busy through markBusy only when a call
                        // engine exists.
                        if (callManager.callState != 0) {
                            androidx.camera.core.c_2.l("当前正在处理通话，拒绝新的来电");
                            if (callManager.callEngine != null) {
                                Log.d("RTCLogger", "RTCEngine onCallBusy 开始调用忙线接口,roomId=" + room_id);
                                com.chat.base.common.ChannelInfoFetcher.instance.markBusy(room_id, new androidx.emoji2.text.r(room_id, 2));
                            }
                        } else {
                            // The session is filled in before showIncomingView runs, so the room,
                            // type, state 2 and caller are already in place when the view is
                            // shown.
                            callManager.roomId = room_id;
                            callManager.callType = type;
                            callManager.setState(2);
                            callManager.peerUser = caller;
                            androidx.camera.core.c_2.l("showIncoming caller  " + caller.toString());
                            // The invited user points at the same selfUserInfo object; it may be
                            // null, which the log below reports.
                            callManager.invitedUserInfo = callManager.selfUserInfo;
                            StringBuilder builder = new StringBuilder("showIncoming invitedUserInfo  ");
                            CallUserInfo invitedUserInfo = callManager.invitedUserInfo;
                            androidx.camera.core.c_2.l(builder.append(invitedUserInfo != null ? invitedUserInfo.toString()
                                    : "invitedUserInfo是空的").toString());
                            // Without a current activity the session still enters state 2 and the
                            // timeout is still scheduled; only the view is skipped.
                            if (activity != null) {
                                callManager.showIncomingView(activity);
                            }
                            androidx.camera.core.impl.utils.e.w(true);
                            // 重新计时来电超时任务
                            DispatchRunnable timeoutTask = callManager.timeoutTask;
                            Handler handler = callManager.handler;
                            if (timeoutTask != null) {
                                handler.removeCallbacks(timeoutTask);
                                callManager.timeoutTask = null;
                            }
                            handler.postDelayed(callManager.timeoutTask = new DispatchRunnable(callManager, 6), 60000L);
                        }
                    }
                } else if (cmdContent.cmdKey.equals("videoCallRefuse")) {
                    //通话拒接消息
                    rtcEngine.updateState(0, "CALL_REJECTED");
                    // The engine state was set to 0 with CALL_REJECTED just above, before this
                    // check, so it changes even when room_id is absent and cancelCall is skipped.
                    Log.d("RTCLogger", "RTCEngine: 收到拒接消息：" + cmdContent.paramJsonObject);
                    if (!cmdContent.paramJsonObject.has("room_id")) {
                        Log.d("RTCLogger", "wk_rtc_call RTCEngine:room_id is null ");
                        break;
                    }
                    String room_id = cmdContent.paramJsonObject.optString("room_id");
                    // Refusal and cancel both end in cancelCall on the shared session, keyed by
                    // the room id from the command.
                    CallManager.session.cancelCall(room_id);

                } else if (cmdContent.cmdKey.equals("videoCallCancel")) {
                    //取消消息
                    Log.d("RTCLogger", "RTCEngine: 收到取消消息：" + cmdContent.paramJsonObject);
                    // Unlike a refusal, a cancel leaves the engine state untouched and only calls
                    // cancelCall.
                    if (!cmdContent.paramJsonObject.has("room_id")) {
                        Log.d("RTCLogger", "wk_rtc_call RTCEngine:room_id is null ");
                        break;
                    }
                    String room_id = cmdContent.paramJsonObject.optString("room_id");
                    CallManager.session.cancelCall(room_id);
                } else if (cmdContent.cmdKey.equals("videoCallBusy")) {
                    //直接忙线
                    Log.d("RTCLogger", "RTCEngine: 收到忙线消息：" + cmdContent.paramJsonObject);
                    // A busy command needs from_uid and room_id. Only the receiver whose login uid
                    // equals from_uid acts on it; every other receiver just logs.
                    if (!cmdContent.paramJsonObject.has("from_uid")) {
                        Log.d("RTCLogger", "wk_rtc_call RTCEngine:from_uid is null ");
                        break;
                    }
                    if (!cmdContent.paramJsonObject.has("room_id")) {
                        Log.d("RTCLogger", "wk_rtc_call RTCEngine:room_id is null ");
                        break;
                    }
                    String room_id = cmdContent.paramJsonObject.optString("room_id");
                    String callerId = cmdContent.paramJsonObject.optString("from_uid");
                    String selfUid = AppConfig.getLoginUid();
                    boolean isCaller = Objects.equals(selfUid, callerId);
                    Log.d("RTCLogger", "callerId= " + callerId + "  selfUid= " + selfUid + "   isCaller= " + isCaller);
                    if (isCaller) { // 主叫方
                        // The engine state goes to 0 with CALL_BUSY as soon as the caller check
                        // passes, before the room and state checks below can reject the command.
                        rtcEngine.updateState(0, "CALL_BUSY");
                        CallManager callManager = CallManager.session;
                        int callType = callManager.callType;
                        if (TextUtils.isEmpty(room_id)) {
                            androidx.camera.core.c_2.l("callBusy 当前没有 roomId，忽略");
                        } else {
                            androidx.camera.core.c_2.l("callBusy roomId=" + room_id + " type=" + callType
                                    + " currentRoomId=" + callManager.roomId
                                    + " currentState=" + CallManager.stateName(callManager.callState));
                            // The busy notice must name the room the session is on; a busy for any
                            // other room is ignored and leaves the session as it is.
                            if (!TextUtils.equals(room_id, callManager.roomId)) {
                                androidx.camera.core.c_2.l("callBusy 非当前通话，忽略");
                            } else {
                                int state = callManager.callState;
                                if (state == 0) {
                                    androidx.camera.core.c_2.l("callBusy 当前没有通话，忽略");
                                } else if (state != 1 && state != 3) {
                                    androidx.camera.core.c_2.l("callBusy 当前状态不是 OUTGOING/CONNECTING，忽略");
                                } else {
                                    // The ended room is built from roomId before resetCall runs,
                                    // so it holds the room as it stood before the reset. Listeners
                                    // are notified only after the reset.
                                    callManager.endedCall = new CallRoom(callManager.roomId, 1);
                                    callManager.resetCall();
                                    // Iteration over a CopyOnWriteArrayList works on a snapshot,
                                    // so a listener that removes itself inside onCallEnded does
                                    // not disturb the loop.
                                    for (CallListener listener : (CopyOnWriteArrayList<CallListener>) CallEngineHolder.instance.listeners) {
                                        listener.onCallEnded();
                                    }
                                }
                            }
                        }
                    }


                }
                break;
            }
            case 1: {
                // Handles typing, unread, pinned-message and member commands for the open chat.
                // Each one is matched against the activity's own channel before it changes
                // anything.
                ChatActivity chatActivity = (ChatActivity) target;
                if (cmdContent == null) return;
                if (TextUtils.isEmpty(cmdContent.cmdKey)) return;
                if (cmdContent.cmdKey.equals("typing")) {
                    // Runs under the activity's monitor, so two typing commands cannot interleave
                    // their placeholder edits. While unreadCount is above 0, no typing indicator
                    // is shown.
                    synchronized (chatActivity) {
                        if (chatActivity.unreadCount > 0) return;
                        String channel_id = cmdContent.paramJsonObject.optString("channel_id");
                        byte channel_type = (byte) cmdContent.paramJsonObject.optInt("channel_type");
                        String from_uid = cmdContent.paramJsonObject.optString("from_uid");
                        String from_name = cmdContent.paramJsonObject.optString("from_name");
                        // When the sender is not cached, a bare personal channel named from_name
                        // is used instead, so the indicator still has a name to show.
                        WKChannel wkChannel = WKIM.getInstance().getChannelManager().getChannel(from_uid, WKChannelType.PERSONAL);
                        if (wkChannel == null) {
                            wkChannel = new WKChannel(from_uid, WKChannelType.PERSONAL);
                            wkChannel.channelName = from_name;
                        }
                        int robot = wkChannel.robot;
                        // Commands for another channel, or typing sent by this account itself, are
                        // dropped.
                        if (!chatActivity.channelId.equals(channel_id) || chatActivity.channelType != channel_type) return;
                        if (TextUtils.equals(from_uid, chatActivity.loginUid)) return;
                        WKChannelMember member = null;
                        // In groups, a non-robot sender must be a current member: present, and
                        // with isDeleted not equal to 1. Robot senders and personal chats skip
                        // this lookup and leave member null.
                        if (chatActivity.channelType == WKChannelType.GROUP && robot == 0) {
                            member = WKIM.getInstance().getChannelMembersManager().getMember(chatActivity.channelId, chatActivity.channelType, from_uid);
                            if (member == null || member.isDeleted == 1) return;
                        }
                        // If the last item is already a typing placeholder (type -4), it is reused
                        // instead of a second one being added. Its sender, uid and member are
                        // swapped, and only that row is redrawn.
                        if (chatActivity.chatAdapter.getItemCount() > 0
                                && ((ChatMessageItem) chatActivity.chatAdapter.b.get(chatActivity.chatAdapter.getItemCount() - 1)).msg.type == -4) {
                            ((ChatMessageItem) chatActivity.chatAdapter.b.get(chatActivity.chatAdapter.getItemCount() - 1)).msg.setFrom(wkChannel);
                            ((ChatMessageItem) chatActivity.chatAdapter.b.get(chatActivity.chatAdapter.getItemCount() - 1)).msg.fromUID = from_uid;
                            ((ChatMessageItem) chatActivity.chatAdapter.b.get(chatActivity.chatAdapter.getItemCount() - 1)).msg.setMemberOfFrom(member);
                            chatActivity.chatAdapter.notifyItemChanged(chatActivity.chatAdapter.getItemCount() - 1);
                        } else {
                            // A new placeholder is needed, so the typing time is stamped with the
                            // current seconds first.
                            chatActivity.updateTypingTime(TimeUtils.getCurrentTimeSeconds());

                            // This is the index of the last message before the new item: size
                            // minus 1, or size minus 2 when a footer takes the end, clamped to 0.
                            // For example, size 5 gives 3 with a footer and 4 without.
                            int newMsgIndex = chatActivity.chatAdapter.b.size() - 1;
                            if (chatActivity.chatAdapter.hasFooter()) {
                                newMsgIndex = chatActivity.chatAdapter.b.size() - 2;
                            }
                            if (newMsgIndex < 0) newMsgIndex = 0;

                            // The placeholder is a fresh WKMsg of type -4 for this channel. Its
                            // member is built from the sender channel's id, name and remark rather
                            // than looked up.
                            ChatMessageItem newChatMsg = new ChatMessageItem(chatActivity, new WKMsg(), null);
                            newChatMsg.msg.channelType = chatActivity.channelType;
                            newChatMsg.msg.channelID = chatActivity.channelId;
                            newChatMsg.msg.type = -4;
                            newChatMsg.msg.setFrom(wkChannel);
                            newChatMsg.msg.fromUID = wkChannel.channelID;
                            member = new WKChannelMember();
                            member.memberUID = wkChannel.channelID;
                            member.channelID = chatActivity.channelId;
                            member.channelType = chatActivity.channelType;
                            member.memberName = wkChannel.channelName;
                            member.memberRemark = wkChannel.channelRemark;
                            newChatMsg.msg.setMemberOfFrom(member);
                            newChatMsg.extra = chatActivity.chatAdapter.getItemExtra();
                            chatActivity.chatAdapter.c(newChatMsg);

                            ((ChatMessageItem) chatActivity.chatAdapter.b.get(newMsgIndex)).attachedMsg = newChatMsg.msg;

                            // newMsgIndex was computed from the size before the new item was
                            // handed to the adapter. The item linked through attachedMsg and
                            // redrawn here is therefore the message at that earlier index.
                            int type_new = ((ChatMessageItem) chatActivity.chatAdapter.b.get(newMsgIndex)).msg.type;
                            // Positive types that MessageTypeUtils does not mark as special get a
                            // background refresh. Any other type, including 0 and below, is
                            // redrawn with notifyItemChanged.
                            if (type_new > 0 && !MessageTypeUtils.isSpecialType(type_new)) {
                                chatActivity.chatAdapter.refreshAt(newMsgIndex, ChatAdapter.RefreshType.background);
                            } else {
                                chatActivity.chatAdapter.notifyItemChanged(newMsgIndex);
                            }
                            // The chat scrolls to the bottom only when the user is neither viewing
                            // history nor in the middle of a scroll.
                            if (!chatActivity.isViewingHistory && !chatActivity.isScrolling)
                                chatActivity.scrollToBottom();
                        }
                    }
                } else if (cmdContent.cmdKey.equals("unreadClear")) {
                    // unreadClear can only lower the open chat's count. With a local count of 5,
                    // unread 2 sets it to 2, while unread 7 is ignored. The UI task is posted to
                    // the unread layout's message queue.
                    if (cmdContent.paramJsonObject.has("channel_id") && cmdContent.paramJsonObject.has("channel_type")) {
                        String channel_id = cmdContent.paramJsonObject.optString("channel_id");
                        int channel_type = cmdContent.paramJsonObject.optInt("channel_type");
                        int unread = cmdContent.paramJsonObject.optInt("unread");
                        if (!channel_id.equals(chatActivity.channelId) || channel_type != chatActivity.channelType) return;
                        if (unread < chatActivity.unreadCount) {
                            chatActivity.unreadCount = unread;
                            ((FrameLayout) chatActivity.binding.bottomLayout.unreadLayout).post(new ChatUiTask(chatActivity, 6));
                        }
                    }
                } else if (cmdContent.cmdKey.equals("syncPinnedMessage")) {
                    if (cmdContent.paramJsonObject.has("channel_id") && cmdContent.paramJsonObject.has("channel_type")) {
                        String channel_id = cmdContent.paramJsonObject.optString("channel_id");
                        int channel_type = cmdContent.paramJsonObject.optInt("channel_type");
                        // Pin changes for other channels are ignored; the open chat reloads its
                        // pins with refreshPinnedMessages(true).
                        if (!channel_id.equals(chatActivity.channelId) || channel_type != chatActivity.channelType) return;
                        chatActivity.refreshPinnedMessages(true);
                    }
                } else if (cmdContent.cmdKey.equals("memberUpdate")) {
                    // A member change of the open group syncs its members; ChatEventListener kind 20 then
                    // refreshes the member state and the input (a removed member's closes).
                    if (cmdContent.paramJsonObject == null || chatActivity.channelType != WKChannelType.GROUP) return;
                    // group_no must equal the open group's id; when the key is missing, optString
                    // yields an empty string for the comparison.
                    if (!chatActivity.channelId.equals(cmdContent.paramJsonObject.optString("group_no"))) return;
                    GlobalEventHub.instance.syncGroupMember(cmdContent.paramJsonObject.optString("uid"), chatActivity.channelId,
                            new app.chat.ui2.ChatEventListener(chatActivity, 20));
                }
                break;
            }
            case 2: {
                // Closes the multi-forward detail screen when the message it shows is revoked;
                // every other key is ignored.
                ChatMultiForwardDetailActivity detailActivity = (ChatMultiForwardDetailActivity) target;
                if (TextUtils.isEmpty(cmdContent.cmdKey)) return;
                if (cmdContent.cmdKey.equals("messageRevoke")) {
                    if (cmdContent.paramJsonObject != null && cmdContent.paramJsonObject.has("message_id")) {
                        String message_id = cmdContent.paramJsonObject.optString("message_id");
                        // The revoked message is looked up locally by message_id and compared by
                        // clientMsgNO with the screen's clientMsgNo. A message not stored locally
                        // leaves the screen open.
                        WKMsg msg = WKIM.getInstance().getMsgManager().getWithMessageID(message_id);
                        if (msg != null && msg.clientMsgNO.equals(detailActivity.clientMsgNo)) {
                            // The toast is shown before finish, so the revoke notice appears as
                            // the screen closes.
                            detailActivity.showToast(detailActivity.getString(R.string.msg_revoked));
                            detailActivity.finish();
                        }
                    }
                }
                break;
            }
            case 3: {
                // Account-wide commands with no per-screen target.
                if (TextUtils.isEmpty(cmdContent.cmdKey)) {
                    return;
                }
                switch (cmdContent.cmdKey) {
                    case "friendAccept":
                    case "friendDeleted":
                        // Both friend events reload the friend list with a null callback; only an
                        // accept also touches the local contacts table.
                        ChannelApiHolder.instance.refreshFriends(null);
                        if (cmdContent.cmdKey.equals("friendAccept")) {
                            if (cmdContent.paramJsonObject != null && cmdContent.paramJsonObject.has("to_uid")) {
                                String toUID = cmdContent.paramJsonObject.optString("to_uid");

                                // The where clause is parameterised: the user_contact row whose
                                // uid equals to_uid gets is_friend set to 1. If that uid has no
                                // row, nothing changes.
                                String sql = "uid=?";
                                String[] args = {toUID};

                                ContentValues newValues = new ContentValues();
                                newValues.put("is_friend", 1);
                                AppInfoHolder.instance.getDatabase().update("user_contact", newValues, sql, args);
                            }
                        }
                        break;
                    case "friendRequest":
                        // A friend request only fires wk_refresh_mailList, with no payload, to the
                        // endpoints listening for it.
                        EventBus.dispatcher.invokeEndpoints(null, "wk_refresh_mailList");
                        break;
                    case "messageRevoke":
                        if (cmdContent.paramJsonObject == null) return;
                        if (cmdContent.paramJsonObject.has("message_id")) {
                            String message_id = cmdContent.paramJsonObject.optString("message_id");
                            String channel_id = cmdContent.paramJsonObject.optString("channel_id");
                            byte channel_type = (byte) cmdContent.paramJsonObject.optInt("channel_type");
                            // The notice is shown by default. In a group, ordinary members (role
                            // 0) and users not found as members follow isShowGroupNotice, which
                            // SyncDataCallback sets from groupActivityRemind; any other role
                            // always sees the notice.
                            boolean isShowNotice = true;
                            if (channel_type == WKChannelType.GROUP) {
                                WKChannelMember member = WKIM.getInstance().getChannelMembersManager().getMember(channel_id, channel_type, WKIMApplication.getInstance().getUid());
                                if (member != null) {
                                    if (member.role == 0) {
                                        isShowNotice = WKIM.getInstance().isShowGroupNotice;
                                    }
                                } else {
                                    isShowNotice = WKIM.getInstance().isShowGroupNotice;
                                }
                            }
                            if (isShowNotice) {
                                // With the notice shown, the conversation is only refreshed and
                                // the revoked message is not deleted here.
                                CallStateHolder.instance.refreshConversation(channel_id, channel_type);
                            } else {
                                // With the notice hidden, the message is fetched before deletion
                                // so it can still be refreshed and flagged afterwards.
                                WKMsg revokeWKMsg = WKIM.getInstance().getMsgManager().getWithMessageID(message_id);
                                if (revokeWKMsg != null) {
                                    ArrayList<WKMsg> list = new ArrayList<>();
                                    list.add(revokeWKMsg);
                                    CallStateHolder.instance.refreshMessages(list);
                                }
                                // The row number is read while the message still exists, before
                                // the delete on the next line, and is compared with unreadCount
                                // below.
                                int rowNo = WKIM.getInstance().getMsgManager().getRowNoWithMessageID(channel_id, channel_type, message_id);
                                WKIM.getInstance().getMsgManager().deleteWithMessageID(message_id);
                                WKConversationMsg msg = WKIM.getInstance().getConversationManager().getWithChannel(channel_id, channel_type);
                                if (msg != null) {
                                    // Unread drops by one only when rowNo is below unreadCount.
                                    // With unreadCount 3, rowNo 1 gives 2 and rowNo 4 leaves 3;
                                    // the conversation is saved either way.
                                    if (rowNo < msg.unreadCount)
                                        msg.unreadCount = msg.unreadCount - 1;
                                    WKIM.getInstance().getConversationManager().updateWithMsg(msg);
                                }
                                if (revokeWKMsg != null) {
                                    // The in-memory object is flagged as revoked and pushed with
                                    // setRefreshMsg(true), even though its stored row was deleted
                                    // above.
                                    revokeWKMsg.remoteExtra.revoke = 1;
                                    WKIM.getInstance().getMsgManager().setRefreshMsg(revokeWKMsg, true);
                                }
                            }
                        }
                        break;
                    case "syncMessageExtra": {
                        JSONObject paramJsonObject = cmdContent.paramJsonObject;
                        // Null params or an empty channel_id end the case without any refresh.
                        if (paramJsonObject == null) {
                            break;
                        }
                        String channel_id = paramJsonObject.optString("channel_id");
                        byte channel_type = (byte) cmdContent.paramJsonObject.optInt("channel_type");
                        if (TextUtils.isEmpty(channel_id)) {
                            break;
                        }
                        Log.d("MessageReadManager", "initIMListener: " + cmdContent.paramJsonObject);
                        // With max_message_seq, read status is updated up to that sequence in both
                        // MsgManager and AppStorage, and the conversation refresh below is
                        // skipped. Without it, only the conversation is refreshed.
                        if (cmdContent.paramJsonObject.has("max_message_seq")) {
                            long maxMessageSeq = cmdContent.paramJsonObject.optLong("max_message_seq");
                            MsgManager.getInstance().updateReadStatus(channel_id, channel_type, maxMessageSeq);
                            AppStorage.instance.refreshReadStatus(channel_id, channel_type, maxMessageSeq);
                            break;
                        }
                        CallStateHolder.instance.refreshConversation(channel_id, channel_type);
                        break;
                    }
                    case "syncConversationExtra": {
                        WKBaseModel model = CallStateHolder.instance;
                        // The request body carries only the local maximum message-extra version
                        // under "version"; the result is handed to RequestCallback kind 27.
                        long msgExtraMaxVersion = WKIM.getInstance().getConversationManager().getMsgExtraMaxVersion();
                        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                        jsonObject.put("version", msgExtraMaxVersion);
                        model.request(WKBaseModel.createService(ConversationApi.class).syncConversationExtra(jsonObject),
                                new RequestCallback(27));
                        break;
                    }
                    case "syncReminders":
                        // Reminder sync only calls refreshUnread on the shared model.
                        CallStateHolder.instance.refreshUnread();
                        break;
                    case "memberUpdate":
                        // This applies to any group, not just an open one, but only when its
                        // cached remote extra holds group_type as exactly Integer 1. A Long or
                        // String value, an uncached group or a missing map stops here.
                        if (cmdContent.paramJsonObject == null) return;
                        String groupNo = cmdContent.paramJsonObject.optString("group_no");
                        WKChannel group = WKIM.getInstance().getChannelManager().getChannel(groupNo, WKChannelType.GROUP);
                        if (group == null || group.remoteExtraMap == null) return;
                        Object groupTypeObj = group.remoteExtraMap.get("group_type");
                        if (!(groupTypeObj instanceof Integer) || ((Integer) groupTypeObj) != 1) return;
                        String uid = cmdContent.paramJsonObject.optString("uid");
                        // An empty uid skips the sync, and no listener is passed, unlike in the
                        // ChatActivity branch.
                        if (!TextUtils.isEmpty(uid)) {
                            GlobalEventHub.instance.syncGroupMember(uid, groupNo, null);
                        }
                        break;
                }
                break;
            }
            default: {
                // Every type other than 0 to 3 lands here and needs a ChatFragment target, which
                // handleCmd receives together with the command.
                ChatFragment fragment = (ChatFragment) target;
                ChatFragment.handleCmd(fragment, cmdContent);
                break;
            }
        }
    }
}
