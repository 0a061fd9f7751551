package app.chat.ui2;

import app.net.json.ResponseListener;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Message model used when clearing a conversation: tells the server to drop a channel's history for this user. */
public class CallStateHolderRef extends WKBaseModel {
    public static final CallStateHolderRef state = new CallStateHolderRef();

    /** Server endpoint that sets the user's message offset of a channel. */
    public interface OffsetApi {
        @POST("message/offset")
        Observable<Object> offset(@Body JSONObject body);
    }

    public void clearChannel(String channelId, byte channelType) {
        JSONObject body = new JSONObject();
        body.put("channel_id", channelId);
        body.put("channel_type", channelType);
        body.put("message_seq", Integer.MAX_VALUE);
        request(createService(OffsetApi.class).offset(body), new ResponseListener() {
            @Override
            public void onSuccess(Object o) {}

            @Override
            public void onError2(int code, String msg) {}
        });
    }
}
