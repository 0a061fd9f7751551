package app.user;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import com.chat.login.entity.VerfiCodeResult;

/** HTTP API of the current user's profile. */
public interface UserService {
    /** The user's own card code: {"data": the text the QR code carries}. */
    @retrofit2.http.GET("user/qrcode")
    Observable<JSONObject> qrcode();

    @PUT("user/current")
    Observable<CommonResponse> updateInfo(@Body JSONObject body);

    /** Sends a code to body's zone and phone for binding; the passed slider captcha rides in the query. */
    @POST("user/sms/bindphone")
    Observable<VerfiCodeResult> sendVerifyCode(@Body JSONObject body, @Query("captcha_key") String captchaKey, @Query("captcha_point") String captchaPoint);

    /** Binds body's zone and phone with the code sent. */
    @POST("user/bindphone")
    Observable<CommonResponse> bindPhone(@Body JSONObject body);
}
