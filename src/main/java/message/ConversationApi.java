/*
 * Retrofit declarations of conversation endpoints, each returning an Observable of CommonResponse.
 * CallStateHolder passes the clearUnread and doneReminders ones to its request helper.
 */
package message;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/** Retrofit API for conversation state: read receipts, failed sends, unread counts, reminders. */
public interface ConversationApi {
    @POST("message/readed")
    Observable<CommonResponse> readMessages(@Body JSONObject body);

    @POST("message/sendfail")
    Observable<CommonResponse> sendFailed(@Body JSONObject body);

    @PUT("coversation/clearUnread")
    Observable<CommonResponse> clearUnread(@Body JSONObject body);

    /**
     * The id list itself is the request body, not a field of a JSON object.
     */
    @POST("message/reminder/done")
    Observable<CommonResponse> doneReminders(@Body List<Long> ids);
}
