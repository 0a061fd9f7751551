package account;

import com.chat.base.net.entity.CommonResponse;
import io.reactivex.rxjava3.core.Observable;
import com.alibaba.fastjson.JSONObject;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/** Retrofit API of the user account. */
public interface AccountService {
    @DELETE("user/destroy/{code}")
    Observable<CommonResponse> deregister(@Path("code") String code);

    /** Sends the deregistration code to the bound phone. */
    @retrofit2.http.POST("user/sms/destroy")
    Observable<CommonResponse> sendDestroyCode();

    /** body: password (the current one) and new_password. */
    @PUT("user/updatepassword")
    Observable<CommonResponse> updatePassword(@Body JSONObject body);

    @DELETE("user/unbind_phone")
    Observable<CommonResponse> unbindPhone();
}
