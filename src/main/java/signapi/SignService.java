package signapi;

import com.chat.sign.model.SignInfo;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;

/** Retrofit API of the daily sign-in feature. */
public interface SignService {
    @GET("sign/info")
    Observable<SignInfo> fetchSignInfo();
}
