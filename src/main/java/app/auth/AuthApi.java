package app.auth;

import com.chat.uikit.search.SearchUserEntity;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit API of LoginPresenter.queryAuthStatus, whose answer goes to the screen's
 * SearchUserView: the user search by phone or username.
 */
public interface AuthApi {
    @GET("user/search")
    Observable<SearchUserEntity> queryStatus(@Query("keyword") String keyword);
}
