/*
 * Carries out the chat screen's callbacks against one ChatActivity. The action number given to the
 * constructor picks the branch that each switching method takes. Some branches react to IM events:
 * an event naming this chat's channel, a channel refresh that marks messages read, changed user
 * limits, or new boot info after a network refresh. Others start requests that report read
 * messages, fetch a group invite or report a failed send. The rest handle picked files, images and
 * contacts, or finish clearing unread counts and reminders. Every branch reads or writes the
 * activity's fields, adapter and bound views directly.
 */
package app.chat.ui2;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chat.base.base.WKBaseModel;
import com.chat.base.common.ChannelStateListener;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.entity.UserLimit;
import com.chat.base.entity.WKChannelState;
import com.chat.base.msg.model.WKFileContent;
import com.chat.base.racing.models.BootInfo;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.msgmodel.WKCardContent;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKMsgExtra;
import com.lorvevan.wukongim.entity.WKReminder;
import com.lorvevan.wukongim.interfaces.IInterceptResultCallback;
import com.lorvevan.wukongim.interfaces.IMessageSendFailIntercept;
import com.lorvevan.wukongim.message.g_2;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import com.lorvevan.wukongim.protocol.WKSendMsg;

import action.ChatActionCallback;
import app.animation.ViewAnimatorListener;
import app.net.json.ResultCallback;
import app.callback3.ContactsCmdHandler;
import chat.dispatch.CallbackDispatcher;
import group.GroupApi;
import group.GroupApiHolder;
import app.callback2.MultiCallback;
import listener.EventCallback;
import message.CallStateHolder;
import message.ConversationApi;
import model.ChatMessageItem;
import racing.BootInfoCallback;
import readreport.ReadReportTask;
import share.ShareHelper;
import app.media.support.CompositeHandler;
import ui.UiUtils;
import app.menu.AppLogger;
import app.menu.AppStorage;
import app.menu.DisplayUtils;
import app.menu.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatEventListener implements ResultCallback, ActivityResultCallback, IMessageSendFailIntercept, EventCallback, PopupMenuItem.IClick, ChannelStateListener, BootInfoCallback {
    // Selects which of the chat screen's callbacks this instance carries out
    public final int action;
    /**
     * The screen whose fields, adapter and binding views every branch reads or changes; helpers
     * built here, such as ChatUiTask or ChatActionCallback, are handed the same instance.
     */
    public final ChatActivity activity;

    /**
     * In methods that switch on the action, a number with no matching case falls into that
     * method's default branch; onBootInfo, onChannelState and messageSendFailed ignore the action.
     */
    public ChatEventListener(ChatActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onBootInfo(BootInfo bootInfo) {
        final ChatActivity activity = this.activity;
        if (bootInfo == null || bootInfo.getOssInfo() == null) {
            AppLogger.INSTANCE.show(2, activity.getString(R.string.refres_net_failed));
            activity.binding.titleLayout.refreshNetBtn.setEnabled(true);
            return;
        }
        String apiUrl = bootInfo.getApiUrl();
        String tcpAddress = bootInfo.getTcpAddress();
        if (TextUtils.isEmpty(apiUrl) || TextUtils.isEmpty(tcpAddress)) {
            AppLogger.INSTANCE.show(2, activity.getString(R.string.refres_net_failed));
            activity.binding.titleLayout.refreshNetBtn.setEnabled(true);
            return;
        }
        Log.d("TAG", "initListener: 竞速后的结果：" + apiUrl);
        // The API URL and the full boot info are stored before the IM connection is dropped and
        // reopened below.
        AppConfig.setApiUrl(apiUrl);
        AppConfig.saveBootInfo(bootInfo);
        activity.binding.titleLayout.refreshNetBtn.setEnabled(true);
        WKIM.getInstance().getConnectionManager().disconnect(false);
        WKIM.getInstance().getConnectionManager().connection();
        AppLogger.INSTANCE.show(1, activity.getString(R.string.refres_net_success));
    }

    @Override
    public final void onChannelState(WKChannelState wKChannelState) {
        final ChatActivity activity = this.activity;
        if (wKChannelState != null && activity.channelType == 2 && wKChannelState.online_count > 0) {
            activity.binding.titleLayout.onlineCountTv.setText(String.format(activity.getString(R.string.online_count), Integer.valueOf(wKChannelState.online_count)));
        }
    }

    @Override
    public final Object invoke(Object obj) {
        final ChatActivity activity = this.activity;
        switch (action) {
            case 4:
                // A null channel, or one whose ID or type differs from this chat's, is ignored;
                // only an exact match finishes the screen.
                if (obj != null) {
                    WKChannel wKChannel = (WKChannel) obj;
                    if (activity.channelId.equals(wKChannel.channelID) && wKChannel.channelType == activity.channelType) {
                        activity.finish();
                    }
                }
                return null;
            case 5:
                // Each loaded item whose message has type 1 goes to ContactsCmdHandler, is rebuilt
                // from that message and is redrawn at its own position. Other items are left
                // alone, and an empty list skips the loop.
                if (!ListUtils.isEmpty(activity.adapter.items)) {
                    int size = activity.adapter.items.size();
                    for (int i = 0; i < size; i++) {
                        if (((ChatMessageItem) activity.adapter.items.get(i)).message != null && ((ChatMessageItem) activity.adapter.items.get(i)).message.type == 1) {
                            ContactsCmdHandler.handle(((ChatMessageItem) activity.adapter.items.get(i)).message);
                            ((ChatMessageItem) activity.adapter.items.get(i)).update(activity, ((ChatMessageItem) activity.adapter.items.get(i)).message);
                            activity.adapter.notifyItemChanged(i);
                        }
                    }
                }
                return 1;
            case 6:
                // Runs only while the top layout is shown, so a repeated call does nothing. The
                // flag is cleared first, so the margin below comes out as 10 dp with no top
                // offset.
                if (activity.topLayoutShown) {
                    activity.topLayoutShown = false;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.binding.topLayout.getLayoutParams();
                    layoutParams.topMargin = DisplayUtils.dp2px(10.0f) + (activity.topLayoutShown ? activity.topOffset : 0);
                    activity.binding.topLayout.setVisibility(8);
                    // The float layout is made visible and slides from 0 up by 53 dp over 200 ms.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(activity.binding.floatLayout, "translationY", 0.0f, -DisplayUtils.dp2px(53.0f));
                    animator.setDuration(200L);
                    animator.addListener(new ViewAnimatorListener(activity, 10));
                    activity.binding.floatLayout.setVisibility(0);
                    animator.start();
                }
                return null;
            case 8:
                activity.handleTextEvent((String) obj);
                break;
            case 9:
                WKMsg wKMsg = (WKMsg) obj;
                try {
                    // The invite number comes from the message content's JSON. Content that is not
                    // JSON, or has no invite_no, throws JSONException; the exception is only
                    // printed and no request is sent.
                    String inviteNo = new JSONObject(wKMsg.content).getString("invite_no");
                    WKBaseModel baseModel = GroupApiHolder.INSTANCE;
                    String channelId = wKMsg.channelID;
                    ChatResultListener resultListener = new ChatResultListener(activity);
                    // Asks the group API for this channel's invite; the response goes through a
                    // CallbackDispatcher wrapped around a ChatResultListener for the same screen.
                    baseModel.request(WKBaseModel.createService(GroupApi.class).getInvite(channelId, inviteNo), new CallbackDispatcher(resultListener, 16));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                ReadReportTask readTask = (ReadReportTask) obj;
                int reportCount = readTask.messageIds.size();
                ArrayList<String> messageIds = readTask.messageIds;
                Log.d("MessageReadManager", "开始执行上报任务：上报的数量：" + reportCount + ",上报的消息id：" + messageIds.toString());
                WKBaseModel baseModel2 = CallStateHolder.INSTANCE;
                // Builds the read-report body, keeping the task's ID order. For example, channel
                // "g1" of type 2 with IDs "a" and "b" gives
                // {"channel_id":"g1","channel_type":2,"message_ids":["a","b"]}.
                com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                jsonObject.put("channel_id", readTask.channelId);
                jsonObject.put("channel_type", Integer.valueOf(readTask.channelType));
                JSONArray jSONArray = new JSONArray();
                Iterator<String> it = messageIds.iterator();
                while (it.hasNext()) {
                    jSONArray.add(it.next());
                }
                jsonObject.put("message_ids", jSONArray);
                baseModel2.request(WKBaseModel.createService(ConversationApi.class).readMessages(jsonObject), new CompositeHandler(28));
                break;
            case 11:
                Object readData = obj;
                // The limit is assigned even when null, but it is logged and applied only when
                // present.
                activity.userLimit = (UserLimit) readData;
                if (readData != null) {
                    UiUtils.log("SyncData", "initListener: 接收到用户权限变更：" + activity.userLimit.toString());
                    activity.applyUserLimit();
                    break;
                }
                break;
            default:
                // Default branch, a refreshed channel: only one matching this screen's channel ID
                // and type is handled, and a null channel or an empty ID is skipped.
                WKChannel dbChannel = (WKChannel) obj;
                WKChannel current = activity.getChannel();
                if (dbChannel != null && !TextUtils.isEmpty(dbChannel.channelID) && dbChannel.channelID.equals(current.channelID) && dbChannel.channelType == current.channelType) {
                    Log.d("MessageReadManager", "initListener: 准备刷新页面。。。。。。");
                    // Messages at or below this stored maximum read sequence for the channel count
                    // as read.
                    long maxReadSeq = AppStorage.INSTANCE.getMaxReadSeq(dbChannel.channelID, dbChannel.channelType);
                    ArrayList positions = new ArrayList();
                    List list = activity.adapter.items;
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            WKMsg wKMsg2 = ((ChatMessageItem) list.get(i)).message;
                            if (wKMsg2 != null) {
                                WKMsgExtra wKMsgExtra = wKMsg2.remoteExtra;
                                // A message is marked when it has no recorded readers and its
                                // sequence is not past the maximum. With a maximum of 40, unread
                                // messages at 38 and 40 get a read count of 1 and their positions
                                // are kept; 41 stays unread.
                                if (wKMsgExtra.readedCount <= 0 && wKMsg2.messageSeq <= maxReadSeq) {
                                    wKMsgExtra.readedCount = 1;
                                    positions.add(Integer.valueOf(i));
                                    Log.d("MessageReadManager", "initListener: 更新状态的消息的位置：" + i);
                                }
                            }
                        }
                    }
                    // When at least one position changed, the positions and the screen are posted
                    // to the recycler view; when none changed, nothing is posted.
                    if (!positions.isEmpty()) {
                        activity.binding.recyclerView.post(new g_2(9, activity, positions));
                        break;
                    }
                }
                break;
        }
        return null;
    }

    @Override
    public final void messageSendFailed(WKSendMsg wKSendMsg, IInterceptResultCallback iInterceptResultCallback) {
        WKBaseModel baseModel = CallStateHolder.INSTANCE;
        String channelId = wKSendMsg.channelId;
        byte channelType = wKSendMsg.channelType;
        String refreshClientMsgNo = wKSendMsg.clientMsgNo;
        String payload = wKSendMsg.payload;
        MultiCallback callback = new MultiCallback(iInterceptResultCallback, 10);
        com.alibaba.fastjson.JSONObject params = com.google.common.base.c_2.g("channel_id", channelId);
        params.put("channel_type", Byte.valueOf(channelType));
        params.put("client_msg_no", refreshClientMsgNo);
        // A payload that parses as JSON is sent as a parsed object; an empty payload, or one that
        // throws while parsing, is sent as an empty object.
        if (!TextUtils.isEmpty(payload)) {
            try {
                params.put("payload", JSON.parseObject(payload));
            } catch (Exception unused) {
                params.put("payload", new com.alibaba.fastjson.JSONObject());
            }
        } else {
            params.put("payload", new com.alibaba.fastjson.JSONObject());
        }
        baseModel.request(WKBaseModel.createService(ConversationApi.class).sendFailed(params), callback);
    }

    @Override
    public final void onActivityResult(Object obj) {
        final ChatActivity activity = this.activity;
        int i = action;
        ActivityResult result = (ActivityResult) obj;
        switch (i) {
            case 1:
                if (result != null) {
                    activity.handleActivityResult(result.getResultCode(), result.getData());
                    break;
                }
                break;
            case 2:
                // -1 is Activity.RESULT_OK. A cancelled pick, missing data, an empty path or a
                // file that no longer exists sends nothing.
                if (result.getResultCode() == -1) {
                    Intent intentData = result.getData();
                    if (intentData != null) {
                        String stringExtra = intentData.getStringExtra("paths");
                        boolean booleanExtra = intentData.getBooleanExtra("isApp", false);
                        if (!TextUtils.isEmpty(stringExtra)) {
                            File file = new File(stringExtra);
                            if (file.exists()) {
                                String name = file.getName();
                                WKFileContent messageContent = new WKFileContent();
                                messageContent.fileSize = file.length();
                                if (booleanExtra) {
                                    // For files marked as coming from the app, only a leading "d_"
                                    // is removed from the name. The extension below
                                    // still comes from the unaltered name.
                                    messageContent.fileName = name.startsWith("d_") ? name.substring(2) : name;
                                } else {
                                    messageContent.fileName = name;
                                }
                                messageContent.localPath = file.getPath();
                                int iLastIndexOf = name.lastIndexOf(".");
                                // The extension follows a dot that is neither first nor last.
                                // "report.pdf" gives "pdf", while ".hidden" and "notes." give "".
                                messageContent.extension = (!TextUtils.isEmpty(name) && iLastIndexOf > 0 && iLastIndexOf < name.length() - 1) ? name.substring(iLastIndexOf + 1) : "";
                                activity.sendFile(messageContent);
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                // Default branch, a picked contact: the user channel (type 1) supplies the card's
                // name and UID, plus vercode when the channel's remote extras hold one.
                if (result.getData() != null && result.getResultCode() == -1) {
                    String stringExtra2 = result.getData().getStringExtra("uid");
                    if (!TextUtils.isEmpty(stringExtra2)) {
                        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(stringExtra2, (byte) 1);
                        WKCardContent wKCardContent = new WKCardContent();
                        wKCardContent.name = channel.channelName;
                        wKCardContent.uid = channel.channelID;
                        HashMap map = channel.remoteExtraMap;
                        if (map != null && map.containsKey("vercode")) {
                            wKCardContent.vercode = (String) channel.remoteExtraMap.get("vercode");
                        }
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(wKCardContent);
                        ArrayList arrayList2 = new ArrayList();
                        // The share dialog gets this chat's channel as its only target and the
                        // card as its only content; a ChatActionCallback for this card receives
                        // the outcome.
                        arrayList2.add(WKIM.getInstance().getChannelManager().getChannel(activity.channelId, activity.channelType));
                        ChatActionCallback actionCallback = new ChatActionCallback(13, activity, wKCardContent);
                        ShareHelper.INSTANCE.show(activity, arrayList2, arrayList, actionCallback);
                        break;
                    }
                }
                break;
            case 7:
                // An OK result with a non-empty path sends that image; anything else is ignored.
                if (result.getData() != null && result.getResultCode() == -1) {
                    String stringExtra3 = result.getData().getStringExtra("path");
                    if (!TextUtils.isEmpty(stringExtra3)) {
                        activity.sendImage(new WKImageContent(stringExtra3));
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onClick() {
        final ChatActivity activity = this.activity;
        int i = action;
        switch (i) {
            case 15:
                List<WKReminder> remindersWithType = WKIM.getInstance().getReminderManager().getRemindersWithType(activity.channelId, activity.channelType, 1);
                ArrayList arrayList = new ArrayList();
                for (WKReminder wKReminder : remindersWithType) {
                    if (wKReminder.done == 0) {
                        arrayList.add(Long.valueOf(wKReminder.reminderID));
                    }
                }
                // The local list is cleared and redrawn before the request is made, so the display
                // does not wait for a response.
                activity.reminders.clear();
                activity.refreshReminders();
                CallStateHolder.INSTANCE.doneReminders(arrayList);
                break;
            default:
                List<WKReminder> remindersWithType2 = WKIM.getInstance().getReminderManager().getRemindersWithType(activity.channelId, activity.channelType, 2);
                ArrayList arrayList2 = new ArrayList();
                for (WKReminder wKReminder2 : remindersWithType2) {
                    if (wKReminder2.done == 0) {
                        arrayList2.add(Long.valueOf(wKReminder2.reminderID));
                    }
                }
                activity.otherReminders.clear();
                activity.refreshOtherReminders();
                CallStateHolder.INSTANCE.doneReminders(arrayList2);
                break;
        }
    }

    @Override
    public final void onResult(int i, String str) {
        final ChatActivity activity = this.activity;
        switch (action) {
            case 0:
                if (i == 200) {
                    if (activity.unreadCount == 0) {
                        activity.needClearUnread = false;
                    }
                }
                break;
            case 16:
                if (i == 200) {
                    if (activity.unreadCount == 0) {
                        activity.needClearUnread = false;
                    }
                }
                break;
            case 18:
                if (i == 200) {
                    // The panel is refreshed only if it has been created.
                    ChatPanel chatPanel = activity.chatPanel;
                    if (chatPanel != null) {
                        chatPanel.refresh();
                    }
                }
                break;
            case 20:
                if (i == 200) {
                    // Member state is refreshed on the UI thread, and a list redraw is posted to
                    // the recycler view.
                    activity.runOnUiThread(new ChatUiTask(activity, 4));
                    activity.binding.recyclerView.post(new ChatUiTask(activity, 5));
                    break;
                }
                break;
            default:
                if (i == 200) {
                    if (activity.unreadCount == 0) {
                        activity.needClearUnread = false;
                    }
                }
                break;
        }
    }
}
