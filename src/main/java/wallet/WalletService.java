/*
 * Declares the wallet's Retrofit call, which sends a JSON body with PUT to change the pay password
 * and returns an Observable of the common response.
 */
package wallet;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/** Retrofit API of the wallet. */
public interface WalletService {
    @PUT("wallet/paypassword")
    Observable<CommonResponse> updatePayPassword(@Body JSONObject body);
}
