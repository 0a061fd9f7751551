package friend;

import com.chat.base.net.entity.CommonResponse;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

/** Retrofit API of friend applications. */
public interface FriendService {
    @DELETE("friend/apply/{to_uid}")
    Observable<CommonResponse> deleteApply(@Path("to_uid") String toUid);
}
