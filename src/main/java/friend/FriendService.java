/*
 * Declares Retrofit calls for friend applications: delete one by the target uid, page through the
 * list, and accept one.
 */
package friend;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.NewFriendEntity;
import com.chat.base.net.entity.CommonResponse;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Retrofit API of friend applications. */
public interface FriendService {
    /**
     * to_uid fills the path, so the application is addressed by the other user's uid.
     */
    @DELETE("friend/apply/{to_uid}")
    Observable<CommonResponse> deleteApply(@Path("to_uid") String toUid);

    /**
     * page_index and page_size are sent as query parameters for paging.
     */
    @GET("friend/apply")
    Observable<List<NewFriendEntity>> applies(@Query("page_index") int page, @Query("page_size") int size);

    /** Accepts the application that carries body's token. */
    @POST("friend/sure")
    Observable<CommonResponse> sure(@Body JSONObject body);
}
