package app.conversation;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.lorvevan.wukongim.entity.WKMsgExtra;
import com.lorvevan.wukongim.entity.WKReminder;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Conversation/message sync endpoints of the IM server. */
public interface ConversationApi {
    /** Message extras (revoke, read counts, edits) changed since body.version, over all conversations. */
    @POST("conversation/extra/sync")
    Observable<List<WKMsgExtra>> syncConversationExtra(@Body JSONObject body);

    /** Message extras of one channel changed since body.extra_version. */
    @POST("message/extra/sync")
    Observable<List<WKMsgExtra>> syncMsgExtra(@Body JSONObject body);

    /** Deletes messages for the current user. */
    @POST("message/delete")
    Observable<CommonResponse> deleteMsg(@Body JSONArray body);

    /** Reminders (mentions, join requests) changed since body.version. */
    @POST("message/reminder/sync")
    Observable<List<com.chat.uikit.enity.WKSyncReminder>> syncReminder(@Body JSONObject body);
}
