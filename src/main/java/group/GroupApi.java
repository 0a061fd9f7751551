package group;

import com.chat.base.net.entity.CommonResponse;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** Retrofit API of group invitations. */
public interface GroupApi {
    @GET("groups/{group_no}/invites/{invite_no}")
    Observable<CommonResponse> getInvite(@Path("group_no") String groupNo, @Path("invite_no") String inviteNo);
}
