package app.conversation;

import app.net.json.ResponseListener;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKMsgExtra;
import com.lorvevan.wukongim.entity.WKReminder;
import java.util.List;

/** Conversation model: syncs message extras and reminders from the server and deletes messages. */
public class CallStateHolder extends WKBaseModel {
    public static final CallStateHolder instance = new CallStateHolder();

    /** Pulls the changed message extras of one channel (revokes, read counts) into the local store. */
    public void refreshConversation(String channelId, byte channelType) {
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        body.put("channel_type", channelType);
        body.put("extra_version", WKIM.getInstance().getMsgManager().getMsgExtraMaxVersionWithChannel(channelId, channelType));
        body.put("limit", 100);
        request(createService(ConversationApi.class).syncMsgExtra(body), listener(result ->
                WKIM.getInstance().getConversationManager().saveSyncMsgExtras((List<WKMsgExtra>) result)));
    }

    /** Deletes the given messages on the server for the current user. */
    public void refreshMessages(List<WKMsg> messages) {
        JSONArray body = new JSONArray();
        for (WKMsg m : messages) {
            JSONObject o = new JSONObject();
            o.put("message_id", m.messageID);
            o.put("channel_id", m.channelID);
            o.put("channel_type", m.channelType);
            o.put("message_seq", m.messageSeq);
            body.add(o);
        }
        request(createService(ConversationApi.class).deleteMsg(body), listener(result -> {}));
    }

    /** Pulls the reminders newer than the stored ones; chat.util.Dispatcher type 12 saves them. */
    public void refreshUnread() {
        JSONObject body = new JSONObject();
        body.put("version", WKIM.getInstance().getReminderManager().getMaxVersion());
        body.put("limit", 200);
        request(createService(ConversationApi.class).syncReminder(body), new chat.util.Dispatcher(12));
    }

    private interface OnResult {
        void accept(Object result);
    }

    private static ResponseListener listener(OnResult onResult) {
        return new ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) onResult.accept(o);
            }

            @Override
            public void onError2(int code, String msg) {}
        };
    }
}
