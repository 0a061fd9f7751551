package account;

import com.chat.base.net.entity.CommonResponse;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

/** Retrofit API of the user account. */
public interface AccountService {
    @DELETE("user/destroy/{code}")
    Observable<CommonResponse> deregister(@Path("code") String code);

    @DELETE("user/unbind_phone")
    Observable<CommonResponse> unbindPhone();
}
