/*
 * Declares the sign-in HTTP endpoints as Retrofit calls that return Observables.
 */
package app.sign;

import com.chat.sign.model.PointsTurnover;
import com.chat.sign.model.SignInfo;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit API of daily sign-in and points records. */
public interface SignApi {
    @GET("sign/info")
    Observable<SignInfo> getSignInfo();

    /**
     * Pages through points records by building a query such as
     * sign/turnover?page_index=1&page_size=20&type=0.
     */
    @GET("sign/turnover")
    Observable<PointsTurnover> getTurnover(@Query("page_index") int pageIndex, @Query("page_size") int pageSize, @Query("type") int type);
}
