/*
 * Retrofit interface of the group endpoints, each returning an RxJava Observable: member sync,
 * group info and its updates, settings, member edits and removal, mute, owner transfer, disband,
 * QR code and the user's saved groups. Write calls answer with CommonResponse; reads map the JSON
 * to group entities.
 */
package group;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Retrofit API of groups: member sync, settings and member attributes. */
public interface GroupService {
    /**
     * Fetches members changed after the given version, at most limit of them per call.
     */
    @GET("groups/{group_no}/membersync")
    Observable<List<com.chat.uikit.group.service.entity.GroupMember>> syncMembers(@Path("group_no") String groupNo, @Query("limit") int limit, @Query("version") long version);

    @PUT("groups/{group_no}/setting")
    Observable<CommonResponse> updateSetting(@Path("group_no") String groupNo, @Body JSONObject body);

    @GET("groups/{group_no}")
    Observable<com.chat.uikit.group.GroupEntity> groupInfo(@Path("group_no") String groupNo);

    @PUT("groups/{group_no}")
    Observable<CommonResponse> updateInfo(@Path("group_no") String groupNo, @Body JSONObject body);

    @retrofit2.http.DELETE("groups/{group_no}/disband")
    Observable<CommonResponse> disband(@Path("group_no") String groupNo);

    @PUT("groups/{group_no}/member")
    Observable<CommonResponse> updateMember(@Path("group_no") String groupNo, @Body JSONObject body);

    @GET("groups/{group_no}/qrcode")
    Observable<com.chat.uikit.group.service.entity.GroupQr> qrcode(@Path("group_no") String groupNo);

    @retrofit2.http.HTTP(method = "DELETE", path = "groups/{group_no}/members", hasBody = true)
    Observable<CommonResponse> removeMembers(@Path("group_no") String groupNo, @Body JSONObject body);

    /**
     * The new owner's uid goes in the path; no body is sent.
     */
    @retrofit2.http.POST("groups/{group_no}/transfer/{uid}")
    Observable<CommonResponse> transferOwner(@Path("group_no") String groupNo, @Path("uid") String uid);

    @retrofit2.http.POST("groups/{group_no}/forbidden_with_member")
    Observable<CommonResponse> muteMember(@Path("group_no") String groupNo, @Body JSONObject body);

    @GET("group/my")
    Observable<List<com.chat.uikit.group.GroupEntity>> savedGroups();
}
