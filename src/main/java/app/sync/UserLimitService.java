package app.sync;

import com.chat.base.entity.UserLimitInfo;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;

/** Retrofit API of the current user's limits and counts. */
public interface UserLimitService {
    @GET("user/limit")
    Observable<UserLimitInfo> userLimit();
}
