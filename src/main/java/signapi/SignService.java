package signapi;

import com.alibaba.fastjson.JSONObject;
import com.chat.sign.model.SignInfo;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** Retrofit API of the daily sign-in feature. */
public interface SignService {
    @GET("sign/info")
    Observable<SignInfo> fetchSignInfo();

    /** Records today's sign-in; the server answers the reward earned and the new point count. */
    @POST("sign/in")
    Observable<JSONObject> signIn();
}
