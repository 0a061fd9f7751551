package api;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit API of messages: edit, channel sync and unpinning a channel's messages. */
public interface MessageService {
    @POST("message/edit")
    Observable<CommonResponse> editMessage(@Body JSONObject body);

    @POST("message/channel/sync")
    Observable<JSONObject> syncChannelMessages(@Body JSONObject body);

    /** Unpins every pinned message of a channel (channel_id, channel_type) for both sides. */
    @POST("message/pinned/clear")
    Observable<CommonResponse> clearPinned(@Body JSONObject body);
}
