/*
 * Declares Retrofit calls for friend sync, per-user settings, remarks and friend applications.
 * Each call returns an RxJava Observable of the parsed response.
 */
package friend;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Retrofit API of friends: sync, settings and applications. */
public interface ConversationService {
    /**
     * Returns raw JSON objects rather than a typed entity, so callers read the fields by name.
     */
    @GET("friend/sync")
    Observable<List<JSONObject>> syncFriends(@Query("version") long version, @Query("limit") int limit, @Query("api_version") int apiVersion);

    /**
     * uid fills the path segment, and the body's keys are sent as given.
     */
    @PUT("users/{uid}/setting")
    Observable<CommonResponse> updateSetting(@Path("uid") String uid, @Body JSONObject body);

    /** body: uid (the friend) and remark. */
    @PUT("friend/remark")
    Observable<CommonResponse> updateRemark(@Body JSONObject body);

    @POST("friend/apply")
    Observable<CommonResponse> applyFriend(@Body JSONObject body);
}
