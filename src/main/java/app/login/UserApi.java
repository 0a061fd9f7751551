/*
 * Retrofit service for account endpoints: login and registration, SMS codes, password reset,
 * third-party and PC login, countries, settings and avatars. Paths are relative to the Retrofit
 * base URL, and each method returns an Observable that sends the request when subscribed.
 */
package app.login;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.net.entity.CommonResponse;
import com.chat.login.entity.CountryCodeEntity;
import com.chat.login.entity.ThirdAuthCode;
import com.chat.login.entity.ThirdLoginResult;
import com.chat.login.entity.VerfiCodeResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {


    @POST("user/sms/login_check_phone")
    public Observable<CommonResponse> smsLoginCheckPhone(@Body JSONObject jsonObject);

    @POST("user/register")
    public Observable<UserInfoEntity> register(@Body JSONObject jsonObject);

    @POST("user/phoneNoRegister")
    public Observable<UserInfoEntity> phoneNoRegister(@Body JSONObject jsonObject);

    @PUT("user/current")
    Observable<CommonResponse> updateUserProfile(@Body JSONObject body);
    //登录验证
    @POST("user/login/check_phone")
    public Observable<UserInfoEntity> loginCheckPhone(@Body JSONObject jsonObject);

    @PUT("user/my/setting")
    Observable<CommonResponse> updateSettings(@Body JSONObject body);

    /**
     * captcha_key and captcha_point go as query parameters beside the JSON body, the same pair
     * that login takes.
     */
    @POST("user/sms/forgetpwd")
    public Observable<CommonResponse> sendForgetPasswordCode(
            @Body JSONObject jSONObject,
            @Query("captcha_key") String str,
            @Query("captcha_point") String str2
    );

    @GET("user/grant_login")
    public Observable<CommonResponse> grantLogin(@Query("auth_code") String str);

    /**
     * The query key here is authcode, while grantLogin uses auth_code.
     */
    @GET("user/thirdlogin/authstatus")
    public Observable<ThirdLoginResult> getThirdLoginAuthStatus(@Query("authcode") String str);

    @GET("user/thirdlogin/authcode")
    public Observable<ThirdAuthCode> getThirdLoginAuthCode();

    @POST("user/pwdforget")
    public Observable<CommonResponse> forgetPassword(@Body JSONObject jsonObject);

    // 退出PC登录
    @POST("user/pc/quit")
    public Observable<CommonResponse> quitPcLogin();

    // Whether a PC (web) login is on: {"online": 1 or 0}
    @GET("user/pc/online")
    public Observable<JSONObject> pcOnline();

    /**
     * Returns VerfiCodeResult, unlike the forgotten-password code request, which returns
     * CommonResponse.
     */
    @POST("user/sms/registercode")
    Observable<VerfiCodeResult> sendRegisterCode(@Body JSONObject body, @Query("captcha_key") String captchaKey, @Query("captcha_point") String captchaPoint);


    /**
     * Called by loginApp with the encrypted credentials and the device block as the body.
     */
    @POST("user/login")
    public Observable<UserInfoEntity> login(@Body JSONObject jSONObject,
                                        @Query("captcha_key") String str,
                                        @Query("captcha_point") String str2
    );
    //获取国家列表
    @GET("common/countries")
    public Observable<List<CountryCodeEntity>> getCountries();

    // 上传头像
    @POST("users/{uid}/avatar")
    public Observable<CommonResponse> uploadAvatar(@Path("uid") String uid, @Body JSONObject body);
}
