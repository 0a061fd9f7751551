package app.chat.ui2;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

import api.MessageService;
import app.menu.AppLogger;
import app.net.json.ResponseListener;
import utils.DialogClickListener;

/**
 * The chat screen's answer to its voice-call button and its clear-pinned dialog
 * (ChatClickListener kinds 6 and 0): granted microphone places the voice call; the dialog's
 * sure unpins the channel's messages on the server (both sides then sync the extras) and, once
 * done, in the store and on the bar.
 */
public final class ChatActivityCallback implements Runnable, DialogClickListener {
    public final ChatActivity activity;

    public ChatActivityCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startCall("audio");
    }

    @Override
    public void onClick(int which) {
        if (which != 1) return;
        JSONObject body = new JSONObject();
        body.put("channel_id", activity.channelId);
        body.put("channel_type", activity.channelType);
        new WKBaseModel().request(WKBaseModel.createService(MessageService.class).clearPinned(body), new ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                for (String clientMsgNo : activity.pinnedMessages) {
                    WKMsg msg = WKIM.getInstance().getMsgManager().getWithClientMsgNO(clientMsgNo);
                    if (msg == null) continue;
                    msg.remoteExtra.isPinned = 0;
                    WKIM.getInstance().getMsgManager().saveExtra(msg);
                }
                activity.pinnedMessages.clear();
                activity.refreshPinnedMessages(false);
            }

            @Override
            public void onError2(int code, String msg) {
                AppLogger.instance.show(msg);
            }
        });
    }
}
