package app.model;

import com.chat.velmetix.model.UserInfo;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** Retrofit API of the wallet of the send screen. */
public interface RedEnvelopeService {
    @GET("wallet/account/{uid}")
    Observable<UserInfo> getWalletInfo(@Path("uid") String walletId);
}
