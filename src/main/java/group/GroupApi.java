package group;

import com.chat.uikit.group.service.entity.H5ConfirmUrl;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** Retrofit API of group invitations: an invitation's confirm page. */
public interface GroupApi {
    @GET("groups/{group_no}/invites/{invite_no}")
    Observable<H5ConfirmUrl> getInvite(@Path("group_no") String groupNo, @Path("invite_no") String inviteNo);
}
