package app.model;

import com.alibaba.fastjson.JSONObject;
import com.chat.velmetix.model.SendEnvelopeResult;
import com.chat.velmetix.model.UserInfo;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** Retrofit API of the wallet and of sending red envelopes. */
public interface RedEnvelopeService {
    @GET("wallet/account/{uid}")
    Observable<UserInfo> getWalletInfo(@Path("uid") String walletId);

    @POST("redpacket/send")
    Observable<SendEnvelopeResult> sendEnvelope(@Body JSONObject body);
}
