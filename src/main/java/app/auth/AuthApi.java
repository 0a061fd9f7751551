package app.auth;

import com.chat.uikit.search.SearchUserEntity;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit API for checking the state of an authorization code. */
public interface AuthApi {
    @GET("openapi/authcode/status")
    Observable<SearchUserEntity> queryStatus(@Query("authcode") String authCode);
}
