package api;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;

/** Login calls of the third-party login screen. */
public interface LoginService {
    /** Asks the server for an auth code to start a third-party login with. */
    @GET("user/thirdlogin/authcode")
    Observable<JSONObject> thirdLogin();
}
