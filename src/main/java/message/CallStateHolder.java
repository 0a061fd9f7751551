package message;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.entity.CommonResponse;

import java.util.List;

import app.net.json.ResponseListener;
import app.net.json.ResultCallback;

/** Model for per-conversation server state: clearing unread counts and finishing reminders. */
public class CallStateHolder extends WKBaseModel {
    public static final CallStateHolder INSTANCE = new CallStateHolder();

    /** Tells the server the channel's unread messages are read; the callback gets (status, msg). */
    public void clearUnread(String channelId, byte channelType, int unread, ResultCallback callback) {
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        body.put("channel_type", channelType);
        body.put("unread", unread);
        request(createService(ConversationApi.class).clearUnread(body), new ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                CommonResponse r = (CommonResponse) o;
                if (callback != null) callback.onResult(r.status, r.msg);
            }

            @Override
            public void onError2(int code, String msg) {
                if (callback != null) callback.onResult(code, msg);
            }
        });
    }

    /** Marks the given reminder ids as done on the server; nothing to do for an empty list. */
    public void doneReminders(List<Long> ids) {
        if (ids == null || ids.isEmpty()) return;
        request(createService(ConversationApi.class).doneReminders(ids), new ResponseListener() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError2(int code, String msg) {
            }
        });
    }
}
